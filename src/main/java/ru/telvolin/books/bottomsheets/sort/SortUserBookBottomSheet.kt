/*
 * Adapts the app's user book sort order to the generic sort bottom sheet. A visible state's
 * UserSortOrder is mapped to UserBookBottomSheetSort for display, and the chosen value is mapped
 * back before the caller's handler runs.
 */
package ru.telvolin.books.bottomsheets.sort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.entity.pojo.UserSortOrder

@Composable
fun SortUserBookBottomSheet(
    state: BottomSheetState<SortUserBookBottomSheetData>,
    onDismiss: () -> Unit,
) {
    // Keyed on state, so the mapping and the wrapped callback are rebuilt only when a new state
    // arrives; Hidden passes through unchanged.
    val visibleState = remember(state) {
        when (state) {
            is BottomSheetState.Hidden -> BottomSheetState.Hidden
            is BottomSheetState.Visible -> BottomSheetState.Visible(
                data = BaseSortBottomSheetUiData(
                    sortType = state.data.sortType.toBottomSheetUi(),
                    onCloseAndSortChanged = { selectedUiSort ->
                        state.data.onCloseAndSortChanged(selectedUiSort.toAppSort())
                    },
                ),
            )
        }
    }

    BaseSortBottomSheet(
        enumClass = UserBookBottomSheetSort::class.java,
        state = visibleState,
        onDismiss = onDismiss,
    )
}

/**
 * An exhaustive when, so a new UserSortOrder constant won't compile until it is mapped here and in
 * toAppSort.
 */
private fun UserSortOrder.toBottomSheetUi(): UserBookBottomSheetSort = when (this) {
    UserSortOrder.LOAD -> UserBookBottomSheetSort.LOAD
    UserSortOrder.NAME -> UserBookBottomSheetSort.NAME
    UserSortOrder.LAST_OPENED -> UserBookBottomSheetSort.LAST_OPENED
}

/**
 * Inverse of toBottomSheetUi: NAME maps to NAME and back.
 */
private fun UserBookBottomSheetSort.toAppSort(): UserSortOrder = when (this) {
    UserBookBottomSheetSort.LOAD -> UserSortOrder.LOAD
    UserBookBottomSheetSort.NAME -> UserSortOrder.NAME
    UserBookBottomSheetSort.LAST_OPENED -> UserSortOrder.LAST_OPENED
}
