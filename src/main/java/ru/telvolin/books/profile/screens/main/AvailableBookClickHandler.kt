/*
 * Forwards a click's int and boolean arguments unchanged to the view model's onAvailableBookClick.
 */
package ru.telvolin.books.profile.screens.main

private class AvailableBookClickHandler(private val viewModel: ProfileViewModel) :
    Function2<Int, Boolean, Unit> {

    override fun invoke(
        p1: Int,
        p2: Boolean
    ) {
        viewModel.onAvailableBookClick(p1, p2)
    }
}
