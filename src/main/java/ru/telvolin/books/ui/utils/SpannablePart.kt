/*
 * Holds one piece of composed text with an optional color, a separator and a click handler.
 */
package ru.telvolin.books.ui.utils

import androidx.annotation.ColorInt

class SpannablePart(
    val text: CharSequence,
    @ColorInt val color: Int? = null,
    textAppearance: TextAppearance? = null,
    val separator: String = " ",
    val clickEvent: (() -> Unit)? = null,
) {
    val textAppearance: TextAppearance?
        get() = null
}
