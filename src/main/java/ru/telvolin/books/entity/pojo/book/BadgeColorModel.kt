/*
 * Badge colour pair that serves its background as the first ColorStyle colour and its text as the
 * second.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

import ru.telvolin.books.entity.pojo.book.purchased.ColorStyle

data class BadgeColorModel(
    val backgroundColor: String,
    val textColor: String
) : Serializable, ColorStyle {

    override val firstColor: String
        get() = backgroundColor
    override val secondColor: String
        get() = textColor
}
