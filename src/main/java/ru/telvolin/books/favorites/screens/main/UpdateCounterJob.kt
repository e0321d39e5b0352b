/*
 * Suspend callable job that asks the favorites view model to refresh its counter.
 */
package ru.telvolin.books.favorites.screens.main

internal class UpdateCounterJob(
    private val model: FavoriteViewModel
) {
    suspend operator fun invoke() {
        model.updateCounter()
    }
}
