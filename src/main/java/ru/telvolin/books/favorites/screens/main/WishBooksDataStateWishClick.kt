/*
 * Zero-argument click handler that forwards each call to FavoriteViewModel.onWishClick.
 */
package ru.telvolin.books.favorites.screens.main

private class WishBooksDataStateWishClick(
    private val viewModel: FavoriteViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onWishClick()
    }
}
