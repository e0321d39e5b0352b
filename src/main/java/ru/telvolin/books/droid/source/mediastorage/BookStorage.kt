/*
 * Stores books under a "/books/" folder: PDF books sit there as <id>.pdf, while EPUB downloads are
 * first given a temporary name, run through the base preparation step, then unzipped in place and
 * later opened through their content.opf file.
 */
package ru.telvolin.books.droid.source.mediastorage

import java.io.File
import ru.telvolin.books.core.utils.FileUtils
import ru.telvolin.books.droid.utils.ZipUtils
import ru.telvolin.books.entity.pojo.book.FileType

class BookStorage : MediaStorageImpl() {

    override suspend fun getMedia(contentId: Int, fileType: FileType, isFull: Boolean): File? {
        return when (fileType) {
            // For EPUB the result is the content.opf that FileUtils finds under the media folder,
            // which exists once the archive has been unzipped.
            FileType.EPUB -> FileUtils.findFile("content.opf", File(getMediaFolder(contentId, isFull)))
            else -> File("${getMediaFolder(contentId, isFull)}$contentId.pdf")
        }
    }

    override suspend fun getDownloadFile(contentId: Int, fileType: FileType, isFull: Boolean): File {
        val extension = if (fileType == FileType.EPUB) ".epub" else ".pdf"
        // Example: id 7 as EPUB gives <folder>7.epub_temp, while any other type gives
        // <folder>7.pdf_temp.
        return File("${getMediaFolder(contentId, isFull)}$contentId$extension${TEMP_EXT}")
    }

    override suspend fun prepareFileAfterDownload(
        file: File,
        bookId: Int,
        isFull: Boolean
    ): Boolean {
        val prepared = super.prepareFileAfterDownload(file, bookId, isFull)
        // A download named like 7.epub_temp yields "epub_temp" after the last dot, which still
        // contains "epub"; in that case the base result is dropped and the unzip result returned
        // instead.
        return if (file.absolutePath.substringAfterLast('.').contains("epub")) {
            unZip(isFull, bookId)
        } else {
            prepared
        }
    }

    private suspend fun unZip(isFull: Boolean, idBook: Int): Boolean {
        val zip = getZipMedia(isFull, idBook)
        // Extracts next to the archive, in its parent folder; if there is no parent, an empty path
        // is passed.
        return ZipUtils.unzip(zip.parentFile?.absolutePath ?: "", zip)
    }

    private suspend fun getZipMedia(isFull: Boolean, idBook: Int) =
        File("${getMediaFolder(idBook, isFull)}$idBook.epub")

    override val currentFolderName: String get() = "/books/"

    companion object {
        // Suffix of a file that is still being downloaded
        private const val TEMP_EXT = "_temp"
    }
}
