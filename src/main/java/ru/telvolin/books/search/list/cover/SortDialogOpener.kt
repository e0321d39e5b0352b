/*
 * Suspend handler that ignores its Unit argument and opens the sort dialog through the view model.
 */
package ru.telvolin.books.search.list.cover

import kotlin.Unit

internal class SortDialogOpener(
    private val model: CoverSearchListViewModel
) {
    suspend operator fun invoke(unit: Unit) {
        model.goToSortDialog()
    }
}
