/*
 * Holds two display texts, one for quotes and one for notes.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import ru.telvolin.books.ui.compose.utils.UiText

internal data class QuotesAndNotesData(
    val quotes: UiText,
    val notes: UiText
)
