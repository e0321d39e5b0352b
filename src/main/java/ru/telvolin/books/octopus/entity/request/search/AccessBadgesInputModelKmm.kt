/*
 * Lists the book ids whose access badges are requested. As a data class, it compares by value.
 */
package ru.telvolin.books.octopus.entity.request.search

data class AccessBadgesInputModelKmm(
    val bookIds: List<Int>
)
