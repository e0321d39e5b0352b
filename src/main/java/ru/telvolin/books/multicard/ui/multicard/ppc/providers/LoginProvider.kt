/*
 * Keeps the latest login flag in a replaying shared flow; every new collector of state first
 * receives the last flag emitted.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LoginProvider : LoginObserveProvider, LoginEventProvider {
    /**
     * Unlike a StateFlow, this flow delivers repeated equal values too.
     */
    private val privateState: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val state: Flow<Boolean> = privateState.asSharedFlow()

    override suspend fun emit(isLogin: Boolean) = privateState.emit(isLogin)
}
