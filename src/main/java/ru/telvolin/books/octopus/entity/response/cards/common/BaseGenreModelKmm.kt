/*
 * Pairs a genre id with a name that defaults to empty.
 */
package ru.telvolin.books.octopus.entity.response.cards.common

class BaseGenreModelKmm(
    val id: Int,
    val name: String = "",
)
