/*
 * Holds the list screen state: placeholder, network error or loaded cards. The out type lets the
 * Nothing-typed cases serve any card type.
 */
package ru.telvolin.books.content.ui.entity

import ru.telvolin.books.core.utils.NetworkErrorType

sealed class CardListUiState<out T : MultiBaseCardUiEntity> {
    object PlaceHolder : CardListUiState<Nothing>()

    data class Error(val networkErrorType: NetworkErrorType) : CardListUiState<Nothing>()

    data class Data<T : MultiBaseCardUiEntity>(val content: List<T>) : CardListUiState<T>()
}
