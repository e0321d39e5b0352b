/*
 * The divination screen is in one of three states: loading, a network error with its type, or
 * loaded screen data.
 */
package ru.telvolin.books.divination.screens.divination

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.divination.entity.DivinationScreenData

internal sealed class UiState {

    object Loading : UiState()

    data class Error(val networkErrorType: NetworkErrorType) : UiState()

    data class Result(val data: DivinationScreenData) : UiState()

}
