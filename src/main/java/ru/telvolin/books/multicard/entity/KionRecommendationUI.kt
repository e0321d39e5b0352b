/*
 * Holds a card's poster address, link address and click action.
 */
package ru.telvolin.books.multicard.entity

data class KionRecommendationUI(
    val posterURL: String,
    private val linkUrl: String,
    val onClick: () -> Unit
)
