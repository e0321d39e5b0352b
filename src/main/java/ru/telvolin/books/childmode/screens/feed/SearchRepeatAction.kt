/*
 * Retries the search: hides the soft keyboard when a controller exists, then calls
 * searchApi.onSearchRepeatClick.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SearchRepeatAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val searchApi: ChildSearchApi
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        searchApi.onSearchRepeatClick()
    }
}
