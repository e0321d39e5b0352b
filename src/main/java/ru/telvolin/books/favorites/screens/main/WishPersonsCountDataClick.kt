package ru.telvolin.books.favorites.screens.main

/**
 * Shares its target, onClickOnWishPersons, with WishPersonsCountEmptyClick, so both clicks behave
 * the same.
 */
internal class WishPersonsCountDataClick(private val viewModel: FavoriteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickOnWishPersons()
    }
}
