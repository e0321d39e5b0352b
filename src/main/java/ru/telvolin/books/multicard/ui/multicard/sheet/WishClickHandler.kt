/*
 * Handles a wish click for a card; the instance itself is a no-argument function usable as a click
 * lambda.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.ui.compose.entity.changeWishState

internal class WishClickHandler(private val data: CardUiEntity) : () -> Unit {

    override fun invoke() {
        // Each call passes a new callback built from the same card.
        data.wishState.changeWishState(MultiCardWishClickCallback(data))
    }
}
