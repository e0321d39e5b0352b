/*
 * Flow collector that ignores each Unit value and asks the model to refresh its counter.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector

internal class CounterCollector(
    private val model: FavoriteViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.updateCounter()
    }
}
