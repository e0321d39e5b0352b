/*
 * Screen state with three cases: loading, a titled list of genre items, or an error carrying its
 * network error type.
 */
package ru.telvolin.books.genres

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.ui.compose.entity.TopGenreItem

sealed class UiState {
    object Loading : UiState()
    class Result(
        val title: String,
        val data: List<TopGenreItem>
    ) : UiState()

    class Error(val networkErrorType: NetworkErrorType) : UiState()
}
