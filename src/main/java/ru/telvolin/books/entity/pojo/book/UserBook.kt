/*
 * Describes a book by file name and type. The title falls back to fileName, the cover starts as
 * Loading, and uploadTime is set when the object is built.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

public data class UserBook(
    val fileName: String,
    val fileType: FileType,
    val title: String = fileName,
    val author: String = "",
    val coverState: ImageState = ImageState.Loading(),
    val uploadTime: Long = System.currentTimeMillis(),
    val readTime: Long = 0L,
) : Serializable {
    /**
     * This nested FileType shadows the package-level one inside UserBook, so fileType accepts only
     * EPUB or PDF.
     */
    public enum class FileType {
        EPUB, PDF
    }
}
