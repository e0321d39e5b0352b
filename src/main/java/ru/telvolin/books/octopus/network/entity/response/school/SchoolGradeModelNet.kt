/*
 * Serializable grade entry whose id and name stay null when missing from input.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolGradeModelNet(
    val id: Int? = null,
    val name: String? = null
)
