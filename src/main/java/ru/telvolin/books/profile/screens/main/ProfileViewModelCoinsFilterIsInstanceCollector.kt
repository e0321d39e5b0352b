/*
 * Forwards only CoinsState.Data items to an Any?-typed downstream; every other value, null
 * included, is dropped without error.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector

class ProfileViewModelCoinsFilterIsInstanceCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CoinsState.Data) {
            downstream.emit(value)
        }
    }
}
