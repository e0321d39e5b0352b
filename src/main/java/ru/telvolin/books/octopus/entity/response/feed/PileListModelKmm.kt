/*
 * Named group of pile entries; items keeps the order it was given.
 */
package ru.telvolin.books.octopus.entity.response.feed

data class PileListModelKmm(
    val name: String,
    val items: List<GeneralPileModelKmm>
)
