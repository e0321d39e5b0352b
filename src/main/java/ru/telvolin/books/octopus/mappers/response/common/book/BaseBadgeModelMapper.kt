/*
 * Converts a network badge: a missing id gives null, while a missing or incomplete style only
 * leaves the style null.
 */
package ru.telvolin.books.octopus.mappers.response.common.book

import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet

fun BaseBadgeModelNet.toKmm(): BaseBadgeModelKmm? {
    return BaseBadgeModelKmm(
        id = id ?: return null,
        name = name,
        style = style?.toKmm()
    )
}
