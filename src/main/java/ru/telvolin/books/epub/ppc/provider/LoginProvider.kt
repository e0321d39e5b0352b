/*
 * Relays login status through a shared flow that replays the last value to new collectors.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class LoginProvider : LoginObserveProvider, LoginEventProvider {
    /**
     * Replay of 1 plus one buffer slot. emit suspends while a slow collector keeps the buffer
     * full, and equal values are not dropped.
     */
    private val privateState = MutableSharedFlow<Boolean>(1, 1, BufferOverflow.SUSPEND)
    override val flow: Flow<Boolean> = privateState.asSharedFlow()

    override suspend fun emit(isLogin: Boolean) {
        privateState.emit(isLogin)
    }
}
