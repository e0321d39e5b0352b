/*
 * One chapter entry: title, sub-chapter flag, reader position, page number.
 */
package ru.telvolin.books.favorites

data class ChapterItem(
    val title: String,
    val isSubChapter: Boolean,
    val position: EpubReaderPosition,
    val page: Int,
)
