/*
 * Stores comics under a "/comics/" folder, each as a single <id>.pdf whatever file type is asked
 * for.
 */
package ru.telvolin.books.droid.source.mediastorage

import java.io.File
import ru.telvolin.books.entity.pojo.book.FileType

class ComicsStorage : MediaStorageImpl() {

    override suspend fun getMedia(contentId: Int, fileType: FileType, isFull: Boolean): File =
        File("${getMediaFolder(contentId, isFull)}$contentId.pdf")

    override val currentFolderName: String get() = "/comics/"

    companion object
}
