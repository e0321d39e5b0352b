/*
 * Holds the after-login initialization flag in a state flow that emit sets and state exposes
 * read-only.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InitializationAfterLoginProvider : InitializationAfterLoginObserveProvider, InitializationAfterLoginEventProvider {
    /**
     * Starts false. Emitting the value already held is ignored, so only changes between true and
     * false reach collectors.
     */
    private val privateState = MutableStateFlow(false)

    override val state: StateFlow<Boolean> = privateState.asStateFlow()


    override suspend fun emit(isInitAfterLogin: Boolean) {
        privateState.emit(isInitAfterLogin)
    }
}
