/*
 * Forwards the Boolean it is invoked with, unchanged, to the card's onDoneClick handler.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.multicard.entity.CardUiEntity

internal class MultiCardDoneClickCallback(private val data: CardUiEntity) : (Boolean) -> Unit {
    override fun invoke(p: Boolean) = data.onDoneClick(p)
}
