/*
 * Holds one flat record that pairs a book's fields with a single author's id and name.
 */
package ru.telvolin.books.octopus.storage.database

/**
 * Data class with value-based equality; each instance carries just one author next to authorCount.
 */
data class GetCurrentSchoolBookWithAuthorsByKey(
    val key: String,
    val id: Int,
    val title: String,
    val isByPurchase: Boolean,
    val isBySubscription: Boolean,
    val hasPreview: Boolean,
    val authorId: Int,
    val authorName: String,
    val authorCount: Int
)
