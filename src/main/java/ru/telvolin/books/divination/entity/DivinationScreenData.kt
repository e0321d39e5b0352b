/*
 * Screen-level contract for the divination header texts, theme flag, placeholder flag and the book
 * covers to show.
 */
package ru.telvolin.books.divination.entity

import ru.telvolin.books.ui.compose.utils.UiText

internal interface DivinationScreenData {

    val title: UiText
    val description: UiText
    val buttonText: UiText
    val isNewYearTheme: Boolean
    val isPlaceholder: Boolean
    val bookIds: List<DivinationUiBook>
}
