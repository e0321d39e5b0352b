/*
 * Adapts app-level offline sort settings to a shared sort-and-content-type bottom sheet. The
 * composable converts incoming state into UI data. It wraps each callback so a UI choice is mapped
 * back to an app type before the caller sees it. It then passes the result on with the enum class
 * of sort options. The two private mappers keep OfflineBookSortOrder and
 * OfflineBookBottomSheetSort in one-to-one correspondence.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.entity.pojo.OfflineBookSortOrder

@Composable
fun OfflineSortWithContentTypeBottomSheet(
    state: BottomSheetState<OfflineSortWithContentTypeBottomSheetData>,
    onDismiss: () -> Unit,
) {
    // The conversion and wrapper lambdas are rebuilt only when a state unequal to the previous one
    // arrives.
    val stateUi = remember(state) {
        // A Hidden input stays Hidden, so a closed sheet carries no converted data.
        when (state) {
            is BottomSheetState.Hidden -> BottomSheetState.Hidden
            is BottomSheetState.Visible -> {
                val data = state.data
                BottomSheetState.Visible(
                    BaseSortWithContentTypeBottomSheetUiData(
                        sortType = data.sortType.toBottomSheetUi(),
                        onCloseAndSortChanged = { uiSortType ->
                            data.onCloseAndSortChanged(uiSortType.toApp())
                        },

                        contentType = data.contentType.toBottomSheetUi(),
                        onCloseAndContentTypeChanged = { contentType ->
                            data.onCloseAndContentTypeChanged(contentType.toApp())
                        },
                    )
                )
            }
        }
    }

    // The sort options are identified by their enum class, while the current selection travels
    // inside stateUi.
    BaseSortWithContentTypeBottomSheetData(
        sortClass = OfflineBookBottomSheetSort::class.java,
        state = stateUi,
        onDismiss = onDismiss,
    )
}

/**
 * The when has no else branch, so a new OfflineBookSortOrder value will not compile until it gets
 * a branch here and in toApp.
 */
private fun OfflineBookSortOrder.toBottomSheetUi(): OfflineBookBottomSheetSort {
    return when (this) {
        OfflineBookSortOrder.ACTIVITY -> OfflineBookBottomSheetSort.ACTIVITY
        OfflineBookSortOrder.RATING -> OfflineBookBottomSheetSort.RATING
        OfflineBookSortOrder.NAME -> OfflineBookBottomSheetSort.NAME
    }
}

/**
 * Inverse of toBottomSheetUi. For example, RATING maps to RATING and back to RATING, so a round
 * trip keeps the same value.
 */
private fun OfflineBookBottomSheetSort.toApp(): OfflineBookSortOrder {
    return when (this) {
        OfflineBookBottomSheetSort.ACTIVITY -> OfflineBookSortOrder.ACTIVITY
        OfflineBookBottomSheetSort.RATING -> OfflineBookSortOrder.RATING
        OfflineBookBottomSheetSort.NAME -> OfflineBookSortOrder.NAME
    }
}
