/*
 * Zero-argument click callback that forwards each invocation to the view model's onWishClick.
 */
package ru.telvolin.books.favorites.screens.main

internal class WishBooksClickAction(
    private val model: FavoriteViewModel
) : Function0<Unit> {

    override fun invoke() {
        model.onWishClick()
    }
}
