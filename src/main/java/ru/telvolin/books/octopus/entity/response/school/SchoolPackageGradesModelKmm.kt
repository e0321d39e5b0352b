/*
 * Wraps a list of packages, each paired with a grade, in a single response value.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolPackageGradesModelKmm(
    val packages: List<SchoolPackageWithGradeModelKmm>,
)
