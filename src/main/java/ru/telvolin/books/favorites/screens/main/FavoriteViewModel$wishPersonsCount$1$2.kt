package ru.telvolin.books.favorites.screens.main

/**
 * Same target as WishPersonsCountFirstClick; change both together to keep the clicks consistent.
 */
internal class WishPersonsCountSecondClick(private val viewModel: FavoriteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickOnWishPersons()
    }
}
