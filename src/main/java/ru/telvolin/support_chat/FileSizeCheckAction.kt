/*
 * Decides whether a picked file may be attached by checking its size, which limits supported files
 * only.
 */
package ru.telvolin.support_chat

import android.net.Uri

internal class FileSizeCheckAction(
    private val uriString: String,
    private val hostActivity: ChatFileUtils
) {
    suspend operator fun invoke(): Boolean {
        val uri = Uri.parse(uriString)

        // Unsupported files pass at any size; a supported 30 MiB file, 31457280 bytes, is
        // rejected.
        val fileSize = hostActivity.context
            .contentResolver
            .getFileSize(uri)

        // 25 MiB limit
        return fileSize <= 26214400L || !hostActivity.isSupportedFile(
            uri
        )
    }
}
