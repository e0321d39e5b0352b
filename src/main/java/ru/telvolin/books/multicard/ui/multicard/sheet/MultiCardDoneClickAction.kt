/*
 * Click handler that calls changeState on the card's doneState with a MultiCardDoneClickCallback,
 * which forwards the Boolean it receives to onDoneClick.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.content.ui.entity.changeState
import ru.telvolin.books.multicard.entity.CardUiEntity

internal class MultiCardDoneClickAction(private val data: CardUiEntity) : () -> Unit {
    override fun invoke() = data.doneState.changeState(MultiCardDoneClickCallback(data))
}
