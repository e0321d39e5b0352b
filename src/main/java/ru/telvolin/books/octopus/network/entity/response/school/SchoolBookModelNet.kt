/*
 * Holds one school book decoded by kotlinx.serialization, with authors, editors, sequences,
 * publishers, subjects and grades as lists of their own network models.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes: scalars become null,
 * lists become empty and the three flags become false. Each SerialName equals its property name,
 * so it leaves the key unchanged.
 */
@Serializable
class SchoolBookModelNet(
    val id: Int? = null,
    val title: String? = null,
    @SerialName("printPages")
    val printPages: Int? = null,
    val authors: List<SchoolAuthorModelNet> = emptyList(),
    @SerialName("isByPurchase")
    val isByPurchase: Boolean = false,
    @SerialName("isBySubscription")
    val isBySubscription: Boolean = false,
    @SerialName("hasPreview")
    val hasPreview: Boolean = false,
    val year: Int? = null,
    @SerialName("publishedYear")
    val publishedYear: Int? = null,
    val description: String? = null,
    val isbn: String? = null,
    val language: String? = null,
    val editors: List<SchoolEditorModelNet> = emptyList(),
    val sequences: List<SchoolSequenceModelNet> = emptyList(),
    val publishers: List<SchoolPublisherModelNet> = emptyList(),
    val subjects: List<SchoolSubjectModelNet> = emptyList(),
    val grades: List<SchoolGradeModelNet> = emptyList(),
)
