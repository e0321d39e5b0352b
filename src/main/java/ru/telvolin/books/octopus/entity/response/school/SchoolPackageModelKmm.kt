/*
 * Describes one package with its price, trial days and subjects; the grade may be null, unlike in
 * the grade-paired package model.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolPackageModelKmm(
    val billingPeriodId: Int,
    val grade: SchoolGradeModelKmm?,
    val id: Int,
    val name: String,
    val price: Int,
    val subjects: List<SchoolSubjectModelKmm>,
    val totalBooksCount: Int,
    val trialDays: Int,
)
