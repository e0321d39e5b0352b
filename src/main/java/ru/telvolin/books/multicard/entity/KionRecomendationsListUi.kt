/*
 * Holds a description text and the recommendation cards shown with it.
 */
package ru.telvolin.books.multicard.entity

data class KionRecomendationsListUi(
    val description: String,
    val items: List<KionRecommendationUI>
)
