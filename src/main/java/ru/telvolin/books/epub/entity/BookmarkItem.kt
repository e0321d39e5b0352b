/*
 * One bookmark row: display fields plus navigate and delete callbacks.
 */
package ru.telvolin.books.epub.entity

data class BookmarkItem(
    val chapterName: String,
    val text: String,
    val timeStamp: Long,
    val page: Int,
    val goToBookmark: (Boolean) -> Unit,
    val removeBookmark: () -> Unit
)
