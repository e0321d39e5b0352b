/*
 * Pairs one title with the list of simple piles shown under it.
 */
package ru.telvolin.books.entity.pojo.feed

data class PileListModel(
    val title: String,
    val items: List<SimplePileModel>,
)
