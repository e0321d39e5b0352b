/*
 * Background and text color pair for a button. It is exposed through ColorStyle, with firstColor
 * mapped to background and secondColor to text, and these are never null here.
 */
package ru.telvolin.books.entity.pojo.book.buttons

import java.io.Serializable

import ru.telvolin.books.entity.pojo.book.purchased.ColorStyle

class BaseButtonColor(
    val backgroundColor: String,
    val textColor: String
) : Serializable, ColorStyle {
    override val firstColor: String
        get() = backgroundColor
    override val secondColor: String
        get() = textColor
}
