/*
 * Maps a stored quote highlight style to the UI color style of the same name.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.ui.compose.ui.quotes.ColorStyle

/**
 * There is no else branch, so a new HighlightStyle case stops this from compiling until it is
 * mapped here.
 */
internal fun HighlightStyle.toColorStyle() = when (this) {
    HighlightStyle.GREEN -> ColorStyle.GREEN
    HighlightStyle.ORANGE -> ColorStyle.ORANGE
    HighlightStyle.BLUE -> ColorStyle.BLUE
    HighlightStyle.RED -> ColorStyle.RED
    HighlightStyle.UNDERLINED -> ColorStyle.UNDERLINED
}
