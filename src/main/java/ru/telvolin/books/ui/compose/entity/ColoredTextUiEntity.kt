/*
 * Pairs a piece of display text with its colour style.
 */
package ru.telvolin.books.ui.compose.entity

import ru.telvolin.books.ui.compose.utils.UiText

data class ColoredTextUiEntity(val text : UiText, val style : TextColorUiEntity)
