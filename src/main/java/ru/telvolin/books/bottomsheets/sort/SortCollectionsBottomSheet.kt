/*
 * Wraps a collection sort sheet state for BaseSortBottomSheet, translating CollectionSort into
 * CollectionBottomSheetSort for display and translating the picked option back before invoking the
 * caller's onCloseAndSortChanged. A Hidden state is forwarded as is.
 */
package ru.telvolin.books.bottomsheets.sort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.entity.pojo.CollectionSort

@Composable
fun SortCollectionBottomSheet(
    state: BottomSheetState<SortCollectionBottomSheetData>,
    onDismiss: () -> Unit,
) {
    // Remembered per state instance, so the converted data and callback survive recompositions
    // until the caller supplies a different state.
    val baseState = remember(state) {
        when (state) {
            is BottomSheetState.Hidden ->
                BottomSheetState.Hidden

            is BottomSheetState.Visible -> {
                val dataFromDm = state.data

                BottomSheetState.Visible(
                    data = BaseSortBottomSheetUiData(
                        sortType = dataFromDm.sortType.toBottomSheetUi(),
                        onCloseAndSortChanged = { sortType ->
                            dataFromDm.onCloseAndSortChanged(sortType.toApp())
                        },
                    ),
                )
            }
        }
    }

    BaseSortBottomSheet(
        state = baseState,
        enumClass = CollectionBottomSheetSort::class.java,
        onDismiss = onDismiss,
    )
}

/**
 * ACTIVITY and NAME map one to one in each direction; the exhaustive when forces an update here
 * whenever a constant is added.
 */
private fun CollectionSort.toBottomSheetUi(): CollectionBottomSheetSort = when (this) {
    CollectionSort.ACTIVITY -> CollectionBottomSheetSort.ACTIVITY
    CollectionSort.NAME -> CollectionBottomSheetSort.NAME
}

private fun CollectionBottomSheetSort.toApp(): CollectionSort = when (this) {
    CollectionBottomSheetSort.ACTIVITY -> CollectionSort.ACTIVITY
    CollectionBottomSheetSort.NAME -> CollectionSort.NAME
}
