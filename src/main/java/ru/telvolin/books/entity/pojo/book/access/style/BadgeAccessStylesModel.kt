/*
 * Pairs optional light and dark badge styles to satisfy ColorStyled; either may be null.
 */
package ru.telvolin.books.entity.pojo.book.access.style

import java.io.Serializable
import ru.telvolin.books.entity.pojo.book.purchased.ColorStyled

data class BadgeAccessStylesModel(
    override val light: BadgeAccessStyleModel?,
    override val dark: BadgeAccessStyleModel?
) : Serializable, ColorStyled
