package ru.telvolin.books.favorites.screens.main

/**
 * Shares its target, onClickOnWishCollections, with WishCollectionsCountEmptyClick, so both
 * clicks behave the same.
 */
internal class WishCollectionsCountDataClick(
    private val viewModel: FavoriteViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickOnWishCollections()
    }
}
