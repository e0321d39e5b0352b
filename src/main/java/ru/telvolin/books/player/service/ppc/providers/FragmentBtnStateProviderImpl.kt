/*
 * Keeps one button state in a MutableStateFlow that starts at HIDDEN, and emit overwrites it.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow

class FragmentBtnStateProviderImpl : FragmentBtnStateObserveProvider, FragmentBtnStateEventProvider {

    private val privateState = MutableStateFlow(FragmentBtnState.HIDDEN)
    override val state = privateState

    override fun emit(state: FragmentBtnState) {
        // Setting value never suspends, so emit needs no coroutine, and an equal value is not
        // re-delivered.
        privateState.value = state
    }
}
