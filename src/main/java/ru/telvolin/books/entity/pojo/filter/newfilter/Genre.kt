/*
 * Pairs a genre id with its display name, with defaults of -1 and an empty name.
 */
package ru.telvolin.books.entity.pojo.filter.newfilter

data class Genre(
    val id: Int = -1,
    val name: String = ""
)
