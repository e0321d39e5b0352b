/*
 * Holds the card list state in one MutableStateFlow starting at PlaceHolder and shares it between
 * the read and write interfaces.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.multicard.entity.CardUiEntity

class MultiCardStateProducer : MultiCardStateObserveProducer, MultiCardStateEventProducer {

    /**
     * The explicit type argument lets later emits of other CardListUiState cases fit this flow.
     */
    private val privateState = MutableStateFlow<CardListUiState<CardUiEntity>>(CardListUiState.PlaceHolder)

    override val state: StateFlow<CardListUiState<CardUiEntity>> = privateState.asStateFlow()

    override fun emit(state: CardListUiState<CardUiEntity>) {
        // Assigning value needs no coroutine, and an equal state is conflated without notifying
        // collectors.
        privateState.value = state
    }
}
