/*
 * Flow collector that runs the model's read-and-listen update for each Unit emission.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector

internal class ReadAndListenCollector(
    private val model: FavoriteViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.updateReadAndListen()
    }
}
