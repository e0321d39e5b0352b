/*
 * Converts badge colors and styles, where a style holds a light and a dark color pair, and every
 * step returns null rather than a partial object.
 */
package ru.telvolin.books.octopus.mappers.response.common.book

import ru.telvolin.books.octopus.entity.response.common.book.BadgeColorModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BadgeStyleModelKmm
import ru.telvolin.books.octopus.network.entity.response.book.BadgeColorModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BadgeStyleModelNet

/**
 * Either color being absent returns null from the whole function.
 */
fun BadgeColorModelNet.toKmm(): BadgeColorModelKmm? {
    return BadgeColorModelKmm(
        backgroundColor = backgroundColor ?: return null,
        textColor = textColor ?: return null
    )
}

/**
 * A missing palette, or one whose color conversion gives null, makes the entire style null.
 */
fun BadgeStyleModelNet.toKmm(): BadgeStyleModelKmm? {
    return BadgeStyleModelKmm(
        light = light?.toKmm() ?: return null,
        dark = dark?.toKmm() ?: return null
    )
}
