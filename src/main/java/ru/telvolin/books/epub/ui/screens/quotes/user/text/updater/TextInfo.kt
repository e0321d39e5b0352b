/*
 * Immutable data class pairing a text string with a Color and a separate Float alpha; its
 * generated equality covers all three.
 */
package ru.telvolin.books.epub.ui.screens.quotes.user.text.updater

import androidx.compose.ui.graphics.Color

internal data class TextInfo(
	val alpha: Float,
	val color: Color,
	val text: String,
)
