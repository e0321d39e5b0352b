/*
 * Same as AvailableBookClickHandler: passes both arguments, unchanged and in order, to the view
 * model's onAvailableBookClick.
 */
package ru.telvolin.books.profile.screens.main

private class AvailableBookClickHandlerAlt(private val viewModel: ProfileViewModel) :
    Function2<Int, Boolean, kotlin.Unit> {

    override fun invoke(
        p1: Int,
        p2: Boolean
    ) {
        viewModel.onAvailableBookClick(p1, p2)
    }
}
