/*
 * Navigates the view model's clew back to its local root, whatever array it receives.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import ru.telvolin.books.compose.clew.action.backToLocalRoot

internal class BackToLocalRootAction(private val viewModel: QuotesForBookViewModel) {

    suspend operator fun invoke(it: Array<*>) = viewModel.clew.backToLocalRoot()
}
