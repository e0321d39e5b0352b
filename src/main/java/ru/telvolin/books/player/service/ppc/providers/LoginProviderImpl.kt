/*
 * Relays the login flag: emit logs the value, then pushes it into a shared flow that replays the
 * latest value to new collectors.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.logger.Logger

class LoginProviderImpl: LoginObserveProvider, LoginEventProvider {
    private val privateState = MutableSharedFlow<Boolean>(1, 1, BufferOverflow.SUSPEND)
    /**
     * Unlike the full flag, equal values sent in a row are delivered again, not filtered.
     */
    override val state: Flow<Boolean> = privateState.asSharedFlow()

    override suspend fun emit(isLogin: Boolean) {
        Logger.debug("PLAYER_TAG", "emit isLogin: $isLogin" )
        privateState.emit(isLogin)
    }
}
