/*
 * Read side for the button state, as a StateFlow with a current value.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface FragmentBtnStateObserveProvider {

    val state: StateFlow<FragmentBtnState>
}
