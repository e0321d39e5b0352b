/*
 * Describes a tag by id and name, with deleted defaulting to false.
 */
package ru.telvolin.books.octopus.entity.response.cards.common

class BaseTagModelKmm(
    val id: Int,
    val name: String = "",
    val deleted: Boolean = false,
)
