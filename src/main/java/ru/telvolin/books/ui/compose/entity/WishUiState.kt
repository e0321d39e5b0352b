package ru.telvolin.books.ui.compose.entity

/**
 * While IN_PROGRESS, changeWishState ignores clicks.
 */
enum class WishUiState {
    // Желание добавлено
    ADDED,

    // Ничего не происходит
    NONE,

    // Осуществляется запрос на добавление в желания
    IN_PROGRESS,
}

