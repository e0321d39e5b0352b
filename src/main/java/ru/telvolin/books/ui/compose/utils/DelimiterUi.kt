/*
 * Pairs a display text with the separator text shown alongside it.
 */
package ru.telvolin.books.ui.compose.utils

class DelimiterUi(
    val uiText: UiText,
    val separator: UiText
)
