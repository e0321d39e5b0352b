/*
 * Flow collector that runs the model's first-purchased-books update on every Unit emission.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector

internal class FirstPurchasedBooksCollector(
    private val model: FavoriteViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.updateFirstPurchasedBooks()
    }
}
