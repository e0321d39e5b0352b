/*
 * Hidden shows nothing; Visible carries two UiText values and a click handler.
 */
package ru.telvolin.books.profile.ui.widget.subscription

import ru.telvolin.books.ui.compose.utils.UiText

sealed class AvailableBookState {
    object Hidden : AvailableBookState()

    data class Visible(
        val topText: UiText,
        val text: UiText,
        val onClick: () -> Unit,
    ) : AvailableBookState()
}
