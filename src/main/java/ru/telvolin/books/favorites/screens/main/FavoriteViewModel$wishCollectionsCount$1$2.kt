package ru.telvolin.books.favorites.screens.main

/**
 * Same target as WishCollectionsCountFirstClick; change both together to keep the clicks
 * consistent.
 */
internal class WishCollectionsCountSecondClick(
    private val viewModel: FavoriteViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickOnWishCollections()
    }
}
