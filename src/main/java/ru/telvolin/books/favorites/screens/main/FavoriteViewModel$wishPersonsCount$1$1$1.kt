package ru.telvolin.books.favorites.screens.main

/**
 * Shares its target, onClickOnWishPersons, with WishPersonsCountSecondClick, so both clicks behave
 * the same.
 */
internal class WishPersonsCountFirstClick(private val viewModel: FavoriteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickOnWishPersons()
    }
}
