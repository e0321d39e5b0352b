/*
 * Clears the chosen genre: hides the soft keyboard when a controller exists, then calls
 * searchApi.onRemoveGenre.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SearchRemoveGenreAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val searchApi: ChildSearchApi
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        searchApi.onRemoveGenre()
    }
}
