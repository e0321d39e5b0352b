/*
 * Four singleton states; AuthorCardState branches on each one.
 */
package ru.telvolin.books.author.compose

/**
 *  Состояние экрана карточки автора
 */
sealed class UiState {
    object Error : UiState()
    object Empty : UiState()
    object Loading : UiState()
    object Result : UiState()
}
