/*
 * Holds the current dialog state as an observable StateFlow that starts as DialogStateData.Hidden;
 * writers call emit and readers collect state.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Хранит [DialogStateData]
 * Стейт - это стрим доступный для наблюдения
 */
class DialogStateProducer :
    DialogStateObserveProducer,
    DialogStateEventProducer {

    private val privateState = MutableStateFlow<DialogStateData>(DialogStateData.Hidden)

    override val state: StateFlow<DialogStateData> = privateState.asStateFlow()

    override fun emit(state: DialogStateData) {
        // Plain assignment needs no coroutine; a value equal to the current one notifies no
        // collectors.
        privateState.value = state
    }
}
