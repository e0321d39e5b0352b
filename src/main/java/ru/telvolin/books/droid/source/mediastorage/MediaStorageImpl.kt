/*
 * Shared media-file handling for storage whose root sits under the app's files directory, in an
 * "app_media" path completed by a subclass's folder name. A download is written to a "_temp"
 * sibling of the final media file and renamed into place once finished. Each book gets its own
 * folder named by id, split into full and fragment subfolders.
 */
package ru.telvolin.books.droid.source.mediastorage

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.utils.FileUtils
import ru.telvolin.books.droid.App
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent

abstract class MediaStorageImpl : MediaStorage {

    // Strips the trailing "_temp" suffix added by getDownloadFile
    override suspend fun prepareFileAfterDownload(file: File, bookId: Int, isFull: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            // Cutting five characters removes the "_temp" suffix; the Boolean from renameTo is
            // returned, so a failed rename reports false.
            file.renameTo(File(file.path.substring(0, file.path.length - 5)))
        }
    }

    override suspend fun getDownloadFile(contentId: Int, fileType: FileType, isFull: Boolean): File =
        File(getMedia(contentId, fileType, isFull)?.path + "_temp")

    override suspend fun getMediaFolder(bookId: Int, isFull: Boolean): String {
        val folder = if (isFull) "/full/" else "/fragment/"
        // Example: bookId 7 with isFull true gives "<media path>7/full/".
        return "${getMediaPath()}$bookId$folder"
    }

    override suspend fun deleteFile(bookId: Int) {
        // Removes the book's whole folder, so both full and fragment copies go.
        FileUtils.deleteFile("${getMediaPath()}$bookId")
    }

    override suspend fun clearStorage() {
        FileUtils.deleteFile(getMediaPath())
    }

    override suspend fun hasMedia(content: MediaContent, isFull: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            val file = getMedia(content, isFull)
            // A null file means no location is known, which counts as absent.
            file != null && file.exists()
        }

    override suspend fun getMedia(content: MediaContent, isFull: Boolean): File? = getMedia(content.id, content.fileType, isFull)

    open suspend fun getMediaSize(): Long = FileUtils.getSize(File(getMediaPath()), 0L)

    suspend fun getMediaPath(): String = withContext(Dispatchers.IO) {
        "${App.instance.filesDir}/app_media${currentFolderName}"
    }

    /**
     * Appended straight after "app_media" with no separator added.
     */
    abstract val currentFolderName: String
}
