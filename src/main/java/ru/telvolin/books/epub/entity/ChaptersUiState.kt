/*
 * Models the chapter list as loading, loaded groups, or failed.
 */
package ru.telvolin.books.epub.entity

sealed class ChaptersUiState {
    object Loading : ChaptersUiState()
    data class Loaded(
        val list: List<List<ChapterItem>>
    ) : ChaptersUiState()

    object Error : ChaptersUiState()
}
