package ru.telvolin.books.octopus.entity.response.common.book

/**
 * Badge colours for the light and the dark theme; both are required.
 */
class BadgeStyleModelKmm(
    val light: BadgeColorModelKmm,
    val dark: BadgeColorModelKmm
)
