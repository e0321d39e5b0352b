/*
 * Maps school content to one PDF file under the school folder, using the base storage's folder
 * layout.
 */
package ru.telvolin.books.droid.source.mediastorage

import java.io.File
import ru.telvolin.books.entity.pojo.book.FileType

class SchoolStorage : MediaStorageImpl() {

    companion object {
        private const val SCHOOL_FOLDER = "/school/"
    }

    override val currentFolderName: String get() = SCHOOL_FOLDER
    /**
     * fileType is not read; id 42 always yields "42.pdf", whether or not it exists.
     */
    override suspend fun getMedia(contentId: Int, fileType: FileType, isFull: Boolean): File? =
        File(getMediaFolder(contentId, isFull) + contentId + ".pdf")
}
