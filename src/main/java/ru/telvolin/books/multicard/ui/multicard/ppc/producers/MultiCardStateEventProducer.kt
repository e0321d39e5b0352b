/*
 * Write side of the card list state; emit is a plain, non-suspending call.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.multicard.entity.CardUiEntity

interface MultiCardStateEventProducer {

    fun emit(state: CardListUiState<CardUiEntity>)
}
