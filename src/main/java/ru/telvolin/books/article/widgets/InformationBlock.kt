/*
 * Holds one entry of an information row: its text and its display type.
 */
package ru.telvolin.books.article.widgets

import ru.telvolin.books.ui.compose.utils.UiText

class InformationBlock(val name: UiText, val typeText: InformationTextType)
