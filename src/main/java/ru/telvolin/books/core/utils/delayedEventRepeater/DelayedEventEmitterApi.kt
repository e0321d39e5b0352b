/*
 * Contract for a delayed signal: start a countdown, then observe its Unit emissions.
 */
package ru.telvolin.books.core.utils.delayedEventRepeater

import kotlinx.coroutines.flow.Flow

interface DelayedEventEmitterApi {

    fun startTimer(delay: Long)

    fun observeEmiterFlow() : Flow<Unit>
}
