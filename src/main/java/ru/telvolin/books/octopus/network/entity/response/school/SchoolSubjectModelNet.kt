/*
 * Serializable subject record whose id, name and booksCount become null when the input omits them.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolSubjectModelNet(
    val id: Int? = null,
    val name: String? = null,
    val booksCount: Int? = null
)
