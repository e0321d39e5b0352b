/*
 * Read side of the card list state: a StateFlow of CardListUiState over CardUiEntity items.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.multicard.entity.CardUiEntity

interface MultiCardStateObserveProducer {

    val state: StateFlow<CardListUiState<CardUiEntity>>
}
