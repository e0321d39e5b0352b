/*
 * Flow collector that runs the model's wish-books update on each Unit emission.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector

internal class WishBooksCollector(private val model: FavoriteViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.updateWishBooks()
    }
}
