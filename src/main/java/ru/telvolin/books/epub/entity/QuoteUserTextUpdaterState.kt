/*
 * Bundles quote text, user text, font and color style with a callback receiving the new text and
 * color.
 */
package ru.telvolin.books.epub.entity

import ru.telvolin.books.settings.EpubFontStyle

data class QuoteUserTextUpdaterState(
    val webCorePath: String,
    val colorStyle: EpubUiColorStyle,
    val text: String,
    val textStyle: EpubFontStyle,
    val userText: String,
    val onBtnClick: (textValue: String, colorStyle: EpubUiColorStyle) -> Unit,
)
