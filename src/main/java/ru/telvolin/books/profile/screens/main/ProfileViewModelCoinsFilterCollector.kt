/*
 * Checks viewModel.inputProfileApi on every emission rather than once at start, so the gate
 * follows login changes made while collection is running.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector

class ProfileViewModelCoinsFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<T> {
    // Coin data passes only for a logged-in user.
    override suspend fun emit(value: T) {
        if (viewModel.inputProfileApi.isUserLoggedIn()) {
            downstream.emit(value)
        }
    }
}
