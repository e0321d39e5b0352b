package ru.telvolin.books.favorites.screens.main

/**
 * Shares its target, onClickOnWishCollections, with WishCollectionsCountSecondClick, so both
 * clicks behave the same.
 */
internal class WishCollectionsCountFirstClick(
    private val viewModel: FavoriteViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickOnWishCollections()
    }
}
