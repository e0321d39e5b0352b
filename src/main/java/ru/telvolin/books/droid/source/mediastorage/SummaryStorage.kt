/*
 * Keeps summaries either as a PDF or as an EPUB that is downloaded under a temporary name and then
 * unpacked into the content folder. After the base post-download step, EPUB downloads unzip
 * "<id>.epub" beside itself, and EPUB lookups then search that folder for "content.opf".
 */
package ru.telvolin.books.droid.source.mediastorage

import java.io.File
import ru.telvolin.books.core.utils.FileUtils
import ru.telvolin.books.droid.utils.ZipUtils
import ru.telvolin.books.entity.pojo.book.FileType

class SummaryStorage : MediaStorageImpl() {

    companion object {
        private const val SUMMARY_FOLDER = "/summary/"
    }

    override val currentFolderName: String get() = SUMMARY_FOLDER
    override suspend fun getMedia(contentId: Int, fileType: FileType, isFull: Boolean): File? =
        if (fileType == FileType.EPUB) {
            // Searches the unpacked EPUB folder for its package file, so this works only after
            // unzipping.
            FileUtils.findFile("content.opf", File(getMediaFolder(contentId, isFull)))
        } else File(getMediaFolder(contentId, isFull) + contentId + ".pdf")

    override suspend fun getDownloadFile(
        contentId: Int,
        fileType: FileType,
        isFull: Boolean
    ): File {
        val extension = if (fileType == FileType.EPUB) ".epub" else ".pdf"
        // Id 42 as EPUB gives "42.epub_temp".
        return File(getMediaFolder(contentId, isFull) + contentId + extension + "_temp")
    }

    override suspend fun prepareFileAfterDownload(file: File, bookId: Int, isFull: Boolean): Boolean {
        // The base step runs for every type, but its result is returned only for non-EPUB files.
        val res = super.prepareFileAfterDownload(file, bookId, isFull)
        // For "42.epub_temp" this gives "epub_temp", which still contains "epub".
        val extension = file.absolutePath.substringAfterLast('.')
        return if (extension.contains("epub"))
            unZip(isFull, bookId) else res
    }

    private suspend fun unZip(isFull: Boolean, bookId: Int): Boolean {
        val extractedFile = getZipMedia(isFull, bookId)
        @Suppress("BlockingMethodInNonBlockingContext")
        return ZipUtils.unzip(extractedFile.parentFile?.absolutePath ?: "", extractedFile)
    }

    private suspend fun getZipMedia(isFull: Boolean, bookId: Int): File =
        File(getMediaFolder(bookId, isFull) + bookId + ".epub")
}
