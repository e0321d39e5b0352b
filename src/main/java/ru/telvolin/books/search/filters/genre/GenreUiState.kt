/*
 * Genre screen state: empty, loading, a loaded genre tree, or an error mapped to a network error
 * type.
 */
package ru.telvolin.books.search.filters.genre

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.search.entity.GenreTreeData

sealed class GenreUiState {
    object Empty : GenreUiState()
    object Loading : GenreUiState()
    class Result(val genreTree: GenreTreeData) : GenreUiState()
    class Error(val networkErrorType: NetworkErrorType) : GenreUiState()
}
