/*
 * Immutable value holding an author's numeric id, name and count.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolAuthorModelKmm(val id: Int, val name: String, val count: Int)
