/*
 * The bookmark list is either Loading, Loaded with items, or Empty with a message to show.
 */
package ru.telvolin.books.reader.entity

import ru.telvolin.books.ui.compose.utils.UiText

sealed class BookmarksUiState {
    data class Loaded(val list: List<BookmarkItem>) : BookmarksUiState()

    data class Empty(val text: UiText) : BookmarksUiState()

    object Loading : BookmarksUiState()
}
