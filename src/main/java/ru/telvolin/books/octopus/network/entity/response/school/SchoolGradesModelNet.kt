/*
 * Serializable wrapper for a grade list; a missing grades field yields an empty list.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolGradesModelNet(
    val grades: List<SchoolGradeModelNet> = listOf()
)
