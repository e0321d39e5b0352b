package ru.telvolin.books.feedback

/**
 * Объявление состояния для обводки текстовых полей.
 */
enum class ValidationErrorState {
    /**
     * SHOW draws the error outline. HIDE draws the normal one.
     */
    SHOW, HIDE
}
