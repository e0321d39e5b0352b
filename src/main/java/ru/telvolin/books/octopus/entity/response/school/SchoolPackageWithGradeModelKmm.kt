/*
 * Package id and name paired with a grade that the type requires to be non-null.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolPackageWithGradeModelKmm(
    val id: Int,
    val name: String,
    val grade: SchoolGradeModelKmm,
)
