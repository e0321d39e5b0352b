/*
 * Screen states that BookQuoteViewModel.uiState produces: loading, a mapped quote result, or a
 * network error type.
 */
package ru.telvolin.books.divination.screens.quote

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.divination.entity.DivinationModel

sealed class UiState {
    object Loading : UiState()

    data class Result(
        val data: DivinationModel,
    ) : UiState()

    data class Error(
        val networkErrorType: NetworkErrorType,
    ) : UiState()
}
