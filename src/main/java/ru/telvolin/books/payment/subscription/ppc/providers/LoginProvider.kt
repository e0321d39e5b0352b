/*
 * Holds the login flag. emit writes it and state exposes a read-only view.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginProvider : LoginEventProvider, LoginObserveProvider {

    /**
     * Starts as false, so readers see logged-out until the first emit.
     */
    private val privateState = MutableStateFlow(false)

    override suspend fun emit(isLogin: Boolean) {
        privateState.emit(isLogin)
    }

    override val state: StateFlow<Boolean>
        get() = privateState.asStateFlow()

}
