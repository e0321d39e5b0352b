package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector

class ProfileViewModelFetchCoinsMapCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    // Emits the first element of each list, or null for an empty one.
    override suspend fun emit(value: T) {
        // An empty list and a list whose first element is null both emit null.
        downstream.emit((value as List<*>).firstOrNull())
    }
}
