/*
 * Serializable network model holding only a school package's id, name and grade, each nullable.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
data class SchoolPackageWithGradeModelNet(
    val id: Int?,
    val name: String?,
    val grade: SchoolGradeModelNet?,
)
