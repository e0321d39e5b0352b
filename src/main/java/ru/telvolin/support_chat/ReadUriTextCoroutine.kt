package ru.telvolin.support_chat

import android.net.Uri

/**
 * Opens the URI and returns computeMd5's result for its stream, closing it afterwards; returns
 * null when the resolver gives no stream.
 */
internal class ReadUriTextCoroutine(
    private val reader: MediaGalleryRepository,
    private val uri: Uri,
) {

    suspend fun readUriText(): String? {
        reader.context.contentResolver.openInputStream(uri)?.use { inputStream ->
            return reader.computeMd5(inputStream)
        }
        return null
    }
}
