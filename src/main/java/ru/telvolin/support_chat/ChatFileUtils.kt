package ru.telvolin.support_chat

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.InputStream
import java.util.UUID
import ru.telvolin.support_chat.helpers.ChatFileProvider

/**
 * Files of the chat: attachments are copied into the app's cache (cacheDir/chat_sdk, one file per
 * message id or file name) before upload, and downloads land there too. Size and type checks for
 * picked files live here.
 */
class ChatFileUtils(
    val context: Context,
    val appDispatchers: AppDispatchers,
) {
    /** The cache folder, made on first use. */
    val cacheStore: Lazy<File> = lazy { File(context.cacheDir, CACHE_DIR).apply { mkdirs() } }

    /** The folder that [ChatFileProvider] shares; null until it is attached. */
    val directory: Lazy<File?> = lazy(CacheFileProvider(this))

    /** A new empty file with [extension] in [directory], as the provider's content uri (the camera writes to it). */
    fun createTempUri(extension: String): ContentUri = FileUriCreator(this, extension).create()

    /** Deletes a file that the chat's provider shares; false for any other uri. */
    fun deleteTempFile(uri: String): Boolean = DeleteContentUriAction(uri, this).invoke()

    /** The cached copy for [key] (a message id or file name), if there is one. */
    fun findCachedUri(key: String?): CacheUri? =
        key?.let { File(cacheStore.value, it) }?.takeIf { it.exists() }?.let { CacheUri(Uri.fromFile(it).toString()) }

    fun findCacheUri(key: String?): CacheUri? = findCachedUri(key)

    fun getCachePath(key: String?): CacheUri? = findCachedUri(key)

    fun getCacheUri(key: String?): CacheUri? = findCachedUri(key)

    /**
     * What opening the downloaded [fileName] at [uri] needs: the uri other apps can read (the chat
     * provider's, carrying the MIME type, once the provider is attached), its MIME type and whether
     * it came from the cache.
     */
    fun resolveFileReference(fileName: String, uri: String, fromCache: Boolean): SharingFileInfo {
        val mimeType = getMimeType(fileName)
        val file = Uri.parse(uri).takeIf { it.scheme == ContentResolver.SCHEME_FILE }?.path?.let(::File)
        val authority = ChatFileProvider.authority
        val shared = if (file != null && authority != null) {
            FileProvider.getUriForFile(context, authority, file).buildUpon()
                .appendQueryParameter("mimeType", mimeType)
                .build()
                .toString()
        } else {
            null
        }
        return SharingFileInfo(shared ?: uri, mimeType, fromCache)
    }

    /** The cache file for [key] and its uri. */
    fun cacheFileFor(key: String): Pair<File, FileUri> =
        File(cacheStore.value, key).let { it to FileUri(Uri.fromFile(it).toString()) }

    /** Copies [input] into the cache under [name] and returns the copy's uri. */
    suspend fun saveToCache(name: String, input: InputStream): CacheUri = StreamToFileCopier(this, name, input).copy()

    /** Copies the content behind [uri] into the cache under [name]; null when it can't be read. */
    suspend fun saveToCache(name: String, uri: Uri): CacheUri? =
        openStream(uri)?.let { saveToCache(name, it) }

    suspend fun saveText(name: String, text: String): CacheUri = saveToCache(name, text.byteInputStream())

    fun exists(path: String?): Boolean = path != null && File(Uri.parse(path).path ?: path).exists()

    /** A new unique file name with [extension]. */
    fun createFileName(extension: String): String = "${UUID.randomUUID()}.$extension"

    fun getFileExtension(fileName: String?): String? =
        fileName?.substringAfterLast('.', "")?.lowercase()?.takeIf { it.isNotEmpty() }

    fun getFileName(path: String?): String? = path?.let { FileNameLookup(it, this).resolve() }

    /** [getFileNameFromPath] of the uri written as [path]. */
    fun getFileNameFromPath(path: String): String? = getFileNameFromPath(Uri.parse(path))

    /** Display name of a picked file: the provider's name for content uris, else the last path segment. */
    fun getFileNameFromPath(uri: Uri?): String? {
        uri ?: return null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) return cursor.getString(0)
            }
        }
        return uri.lastPathSegment
    }

    fun getMimeType(fileName: String?): String? =
        getFileExtension(fileName)?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }

    /** Size of the content behind [uri] in bytes; -1 when unknown. */
    fun getFileSize(uri: Uri): Long = when (uri.scheme) {
        ContentResolver.SCHEME_FILE, null -> uri.path?.let { File(it).length() } ?: -1L
        else -> context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else -1L
        } ?: -1L
    }

    /** Whether the file's extension is one of [ChatFileType]'s. */
    fun isSupportedFile(uri: Uri): Boolean =
        getFileExtension(getFileNameFromPath(uri)) in ChatFileType.entries.map { it.name.lowercase() }

    fun isFileSizeAllowed(uri: Uri): Boolean = getFileSize(uri) in 0..MAX_FILE_SIZE

    fun isFileAvailable(uri: Uri): Boolean = openStream(uri)?.use { true } ?: false

    /** Path of a file uri, or the uri itself for content uris. */
    fun resolveFilePath(uri: Uri): String = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path.orEmpty() else uri.toString()

    private fun openStream(uri: Uri): InputStream? = try {
        if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path?.let { File(it).inputStream() }
        else context.contentResolver.openInputStream(uri)
    } catch (e: Exception) {
        null
    }

    companion object {
        const val CACHE_DIR = "chat_sdk"

        /** Largest file the chat server takes, 10 MB. */
        const val MAX_FILE_SIZE = 10L * 1024 * 1024
    }
}
