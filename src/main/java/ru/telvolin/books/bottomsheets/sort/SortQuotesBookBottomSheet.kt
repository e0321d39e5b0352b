/*
 * Shows the quotes-book sort sheet by adapting its data to the shared BaseSortBottomSheet. The
 * incoming state is remapped so the sheet works with QuotesBookBottomSheetSort, and the chosen
 * value is converted back to QuotesBookSort before it reaches the caller's callback.
 */
package ru.telvolin.books.bottomsheets.sort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.entity.pojo.QuotesBookSort

/**
 * Нижняя шторка для сортировки книг с цитатами.
 */
@Composable
fun SortQuotesBookBottomSheet(
    state: BottomSheetState<SortQuotesBookBottomSheetData>,
    onDismiss: () -> Unit,
) {
    // Recomputed only when the state instance changes. Hidden passes through unchanged, while
    // Visible gets its sort converted for the sheet and a wrapper callback.
    val remappedState = remember(state) {
        when (state) {
            is BottomSheetState.Hidden -> BottomSheetState.Hidden
            is BottomSheetState.Visible -> BottomSheetState.Visible(
                data = BaseSortBottomSheetUiData(
                    sortType = state.data.sortType.toBottomSheetUi(),
                    onCloseAndSortChanged = { uiSortType: QuotesBookBottomSheetSort ->
                        val updatedApp = uiSortType.toApp()
                        state.data.onCloseAndSortChanged.invoke(updatedApp)
                    }
                )
            )
        }
    }
    BaseSortBottomSheet(
        enumClass = QuotesBookBottomSheetSort::class.java,
        state = remappedState,
        onDismiss = onDismiss,
    )
}

private fun QuotesBookSort.toBottomSheetUi(): QuotesBookBottomSheetSort {
    return when (this) {
        QuotesBookSort.UPDATED -> QuotesBookBottomSheetSort.UPDATED
        QuotesBookSort.COUNT -> QuotesBookBottomSheetSort.COUNT
        QuotesBookSort.NAME -> QuotesBookBottomSheetSort.NAME
    }
}

/**
 * Both mappings are exhaustive when expressions, so a new constant in either enum must be added
 * here and above.
 */
private fun QuotesBookBottomSheetSort.toApp(): QuotesBookSort {
    return when (this) {
        QuotesBookBottomSheetSort.UPDATED -> QuotesBookSort.UPDATED
        QuotesBookBottomSheetSort.COUNT -> QuotesBookSort.COUNT
        QuotesBookBottomSheetSort.NAME -> QuotesBookSort.NAME
    }
}
