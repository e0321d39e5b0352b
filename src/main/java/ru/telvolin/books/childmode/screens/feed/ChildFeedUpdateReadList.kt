/*
 * Suspending callable that asks the view model's input API to refresh the read list.
 */
package ru.telvolin.books.childmode.screens.feed

internal class ChildFeedUpdateReadList(private val model: ChildFeedViewModel) {
    suspend operator fun invoke() {
        model.inputApi.updateReadList()
    }
}
