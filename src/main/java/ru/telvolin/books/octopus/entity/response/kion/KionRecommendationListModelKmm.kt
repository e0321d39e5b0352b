/*
 * Groups recommendation items under one description string; a data class, so it is compared by
 * value.
 */
package ru.telvolin.books.octopus.entity.response.kion

data class KionRecommendationListModelKmm(
    val description: String,
    val items: List<KionRecommendationModelKmm>
)
