/*
 * Suspending callable that asks the view model's input API to refresh the wish list.
 */
package ru.telvolin.books.childmode.screens.feed

internal class ChildFeedUpdateWishList(private val model: ChildFeedViewModel) {
    suspend operator fun invoke() {
        model.inputApi.updateWishList()
    }
}
