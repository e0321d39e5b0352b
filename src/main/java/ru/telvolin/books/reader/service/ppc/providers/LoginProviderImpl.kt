/*
 * Relays the login flag through a shared flow that logs each value and replays the latest one to
 * new collectors.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.logger.Logger

class LoginProviderImpl : LoginObserveProvider, LoginEventProvider {
    /**
     * Unlike a StateFlow, this flow has no initial value, and emitting true twice delivers true
     * twice.
     */
    private val privateState = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val state: Flow<Boolean> = privateState.asSharedFlow()

    override suspend fun emit(isLogin: Boolean) {
        Logger.debug("COMICS_TAG", "emit isLogin: $isLogin")
        privateState.emit(isLogin)
    }
}
