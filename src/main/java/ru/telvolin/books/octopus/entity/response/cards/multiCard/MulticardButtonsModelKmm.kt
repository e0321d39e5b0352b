/*
 * Groups one main button and any extra buttons under a book id.
 */
package ru.telvolin.books.octopus.entity.response.cards.multiCard

import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonKmm

/**
 * mainButton is always required; additionalButtons may be empty.
 */
class MulticardButtonsModelKmm(
  val bookId: Int,
  val mainButton: BaseButtonKmm,
  val additionalButtons: List<BaseButtonKmm>
)
