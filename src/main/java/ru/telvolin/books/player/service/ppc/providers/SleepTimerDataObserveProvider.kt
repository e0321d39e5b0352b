/*
 * Exposes timer data as a StateFlow that always has a value.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface SleepTimerDataObserveProvider {

    val state: StateFlow<TimerControllerData>
}
