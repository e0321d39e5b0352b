/*
 * Holds the light and dark colour pairs of a badge, satisfying ColorStyled.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

import ru.telvolin.books.entity.pojo.book.purchased.ColorStyled

data class BadgeStylesModel(
    override val light: BadgeColorModel,
    override val dark: BadgeColorModel
) : Serializable, ColorStyled
