/*
 * Flow collector that ignores each Unit value and runs the model's done-books update.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector

internal class DoneBooksCollector(
    private val model: FavoriteViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.updateDoneBooks()
    }
}
