package ru.telvolin.books.favorites.screens.main

/**
 * Same target as WishCollectionsCountDataClick; change both together to keep the clicks
 * consistent.
 */
internal class WishCollectionsCountEmptyClick(
    private val viewModel: FavoriteViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickOnWishCollections()
    }
}
