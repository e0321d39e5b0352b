/*
 * Exposes a nullable background and text colour pair through ColorStyle, as firstColor and
 * secondColor respectively, passing nulls through unchanged.
 */
package ru.telvolin.books.entity.pojo.book.access.style

import java.io.Serializable
import ru.telvolin.books.entity.pojo.book.purchased.ColorStyle

data class BadgeAccessStyleModel(
    private val backgroundColor: String?,
    private val textColor: String?
) : Serializable, ColorStyle {

    override val firstColor: String?
        get() = backgroundColor

    override val secondColor: String?
        get() = textColor

}
