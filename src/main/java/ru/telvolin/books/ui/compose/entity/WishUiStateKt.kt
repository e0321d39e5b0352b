/*
 * Toggles a wish: ADDED passes false, NONE passes true, and IN_PROGRESS calls nothing.
 */
@file:JvmName("WishUiStateKt")

package ru.telvolin.books.ui.compose.entity

fun WishUiState.changeWishState(onClick: (Boolean) -> Unit) {
    when (this) {
        WishUiState.ADDED -> onClick.invoke(false)
        WishUiState.NONE -> onClick.invoke(true)
        WishUiState.IN_PROGRESS -> Unit
    }
}
