/*
 * Pairs a badge id with a name that defaults to empty and a nullable style.
 */
package ru.telvolin.books.octopus.entity.response.common.book

class BaseBadgeModelKmm(
    val id: Int,
    val name: String = "",
    val style: BadgeStyleModelKmm?,
)
