package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.profile.entity.LoginState

/**
 * [FlowCollector] behind the `map` that turns the logged-in flag into a [LoginState].
 */
internal class LoginStateMapCollector<in T>(
    private val downstream: FlowCollector<LoginState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Boolean value throws ClassCastException, and so does null, because the target type
        // is non-nullable.
        val isLogged = value as Boolean
        val mapped = if (isLogged) LoginState.LOGGED_IN else LoginState.LOGGED_OUT
        downstream.emit(mapped)
    }
}
