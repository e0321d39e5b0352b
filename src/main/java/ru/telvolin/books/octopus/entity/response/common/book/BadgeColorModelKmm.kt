package ru.telvolin.books.octopus.entity.response.common.book

/**
 * Colours of a badge for one theme, kept as the raw strings the server sends.
 */
class BadgeColorModelKmm(
    val backgroundColor: String,
    val textColor: String
)
