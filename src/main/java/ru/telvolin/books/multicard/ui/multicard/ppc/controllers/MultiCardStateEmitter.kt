/*
 * Sends each non-null card list state to the controller's multicard state event producer; null
 * results are dropped without emitting anything.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.multicard.entity.CardUiEntity

internal class MultiCardStateEmitter(
    private val controller: MultiCardController
) : FlowCollector<CardListUiState<CardUiEntity>?> {
    override suspend fun emit(value: CardListUiState<CardUiEntity>?) {
        value?.let { controller.multiCardStateEventProducer.emit(value) }
    }
}
