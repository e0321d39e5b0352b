/*
 * Plain value holder for a school book's id, title and three access flags, each defaulting to
 * false.
 */
package ru.telvolin.books.octopus.entity.kmm.currentBook

data class CurrentSchoolBookKmm(
    val id: Int,
    val title: String,
    val isByPurchase: Boolean = false,
    val isBySubscription: Boolean = false,
    val hasPreview: Boolean = false,
)
