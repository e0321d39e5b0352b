/*
 * Holds the latest login flag in a shared flow that replays it to each new collector, so writers
 * call emit on one interface while readers collect state through the other.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LoginProvider : LoginObserveProvider, LoginEventProvider {

    /**
     * Unlike a state flow, this flow starts empty and passes on repeated equal flags.
     */
    private val privateState = MutableSharedFlow<Boolean>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val state: Flow<Boolean> = privateState.asSharedFlow()

    override suspend fun emit(isLogin: Boolean) {
        privateState.emit(isLogin)
    }
}
