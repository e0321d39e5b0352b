/*
 * Suspend callable job that asks the view model to refresh its statistic data.
 */
package ru.telvolin.books.favorites.screens.main

internal class UpdateStatisticDataJob(
    private val model: FavoriteViewModel
) {
    suspend operator fun invoke() {
        model.updateStatisticData()
    }
}
