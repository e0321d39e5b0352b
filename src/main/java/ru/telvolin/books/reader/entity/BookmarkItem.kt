/*
 * Pairs a bookmark's label, timestamp and page with callbacks that open or delete it.
 */
package ru.telvolin.books.reader.entity

import ru.telvolin.books.ui.compose.utils.UiText

data class BookmarkItem(
    val text: UiText,
    val timeStamp: Long,
    val page: Int,
    val goToBookmark: (isLastPage: Boolean) -> Unit,
    val removeBookmark: () -> Unit
)
