/*
 * Holds a publisher's numeric id and name, compared by value as a data class.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolPublisherModelKmm(
    val id: Int,
    val name: String,
)
