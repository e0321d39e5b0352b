/*
 * Immutable description of one book, with a required id and title, purchase, subscription and
 * preview flags, and lists of related entities. Page count, years, description, ISBN and language
 * are nullable and stay null when absent.
 */
package ru.telvolin.books.octopus.entity.response.school

/**
 * As a data class, equals and hashCode cover all seventeen properties, and the lists are compared
 * element by element, so two books that differ only in grades are unequal.
 */
data class SchoolBookModelKmm(val id: Int,
                              val title: String,
                              val printPages: Int?,
                              val authors: List<SchoolAuthorModelKmm>,
                              val isByPurchase: Boolean,
                              val isBySubscription: Boolean,
                              val hasPreview: Boolean,
                              val year: Int?,
                              val publishedYear: Int?,
                              val description: String?,
                              val isbn: String?,
                              val language: String?,
                              val editors: List<SchoolEditorModelKmm>,
                              val sequences: List<SchoolSequenceModelKmm>,
                              val publishers: List<SchoolPublisherModelKmm>,
                              val subjects: List<SchoolSubjectModelKmm>,
                              val grades: List<SchoolGradeModelKmm>)
