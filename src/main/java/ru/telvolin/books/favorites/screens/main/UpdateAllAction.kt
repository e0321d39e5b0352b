/*
 * Action that triggers the model's full update; the Boolean argument is never read.
 */
package ru.telvolin.books.favorites.screens.main

internal class UpdateAllAction(
    private val model: FavoriteViewModel
) {
    suspend operator fun invoke(value: Boolean) {
        model.updateAll()
    }
}
