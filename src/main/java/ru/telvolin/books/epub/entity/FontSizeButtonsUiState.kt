/*
 * Tells which font size buttons are enabled: both, or one.
 */
package ru.telvolin.books.epub.entity

enum class FontSizeButtonsUiState {
    INCREASE_DISABLED, DECREASE_DISABLED, ENABLED
}
