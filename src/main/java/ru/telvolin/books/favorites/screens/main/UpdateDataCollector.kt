/*
 * Flow collector that runs the model's data update on each Unit emission.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateDataCollector(
    private val model: FavoriteViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.updateData()
    }
}
