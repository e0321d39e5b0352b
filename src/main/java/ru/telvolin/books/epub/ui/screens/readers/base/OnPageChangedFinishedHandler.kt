/*
 * When a page change finishes, clears the floating progress and then commits the page through
 * setCurrentPage, so the value set by OnPageChangedHandler is dropped.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import androidx.compose.runtime.MutableState

internal class OnPageChangedFinishedHandler(
    private val setCurrentPage: (Int?) -> Unit,
    private val floatingProgress: MutableState<Int?>,
) : (Int) -> Unit {

    override fun invoke(currentPage: Int) {
        floatingProgress.value = null
        setCurrentPage(currentPage)
    }
}
