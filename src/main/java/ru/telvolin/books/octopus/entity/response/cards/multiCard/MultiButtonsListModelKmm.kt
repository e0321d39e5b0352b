/*
 * Carries a list of per-book button sets together with a count.
 */
package ru.telvolin.books.octopus.entity.response.cards.multiCard

/**
 * count is stored as given, separately from items.size.
 */
class MultiButtonsListModelKmm(
  val items: List<MulticardButtonsModelKmm>,
  val count: Int
)
