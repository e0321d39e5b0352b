/*
 * Bookmark list states: loading, empty with a message, or loaded items.
 */
package ru.telvolin.books.epub.entity

import ru.telvolin.books.ui.compose.utils.UiText

sealed class BookmarksUiState {

    object Loading : BookmarksUiState()

    data class Empty(val text: UiText) : BookmarksUiState()

    data class Loaded(val list: List<BookmarkItem>) : BookmarksUiState()
}
