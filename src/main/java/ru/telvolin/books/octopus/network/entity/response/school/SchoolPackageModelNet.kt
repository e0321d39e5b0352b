/*
 * Serializable network model of a school package; every property has a default, so keys missing
 * from the payload decode as null or an empty subjects list.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolPackageModelNet(
    val billingPeriodId: Int? = null,
    val grade: SchoolGradeModelNet? = null,
    val id: Int? = null,
    val name: String? = null,
    val price: Float? = null,
    val subjects: List<SchoolSubjectModelNet> = emptyList(),
    val totalBooksCount: Int? = null,
    val trialDays: Int? = null,
)
