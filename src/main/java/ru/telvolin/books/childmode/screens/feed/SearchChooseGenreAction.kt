/*
 * Handles a genre pick by index: hides the soft keyboard when a controller exists, then hands the
 * index to searchApi.onChooseGenre.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SearchChooseGenreAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val searchApi: ChildSearchApi
) : (Int) -> Unit {
    override fun invoke(int: Int) {
        keyboardController?.hide()
        searchApi.onChooseGenre(int)
    }
}
