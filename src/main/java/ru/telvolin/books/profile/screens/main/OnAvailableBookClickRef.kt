/*
 * Adapts the view model's available-book click handler into a plain (Int, Boolean) callback
 * object.
 */
package ru.telvolin.books.profile.screens.main

/** Function reference to [ProfileViewModel.onAvailableBookClick]. */
internal class OnAvailableBookClickRef(
    private val receiver: ProfileViewModel
) : (Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean) = receiver.onAvailableBookClick(p1, p2)
}
