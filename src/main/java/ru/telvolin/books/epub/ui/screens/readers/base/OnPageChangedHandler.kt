/*
 * Stores each page reported during a change as floating progress until
 * OnPageChangedFinishedHandler resets it to null.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import androidx.compose.runtime.MutableState

internal class OnPageChangedHandler(
    private val floatingProgress: MutableState<Int?>,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        floatingProgress.value = page
    }
}
