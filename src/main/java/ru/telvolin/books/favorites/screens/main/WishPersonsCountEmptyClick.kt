package ru.telvolin.books.favorites.screens.main

/**
 * Same target as WishPersonsCountDataClick; change both together to keep the clicks consistent.
 */
internal class WishPersonsCountEmptyClick(private val viewModel: FavoriteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickOnWishPersons()
    }
}
