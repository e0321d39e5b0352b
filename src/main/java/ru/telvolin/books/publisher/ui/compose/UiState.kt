/*
 * The four singleton screen states that PublishersCardState switches on.
 */
package ru.telvolin.books.publisher.ui.compose

sealed class UiState {

    object Loading : UiState()
    object Result : UiState()
    object Error : UiState()
    object Empty : UiState()
}
