/*
 * Bridges an author sort sheet state to the generic BaseSortBottomSheet: the app-level AuthorSort
 * is mapped to AuthorBottomSheetSort for display, and the user's pick is mapped back before it
 * reaches the caller's callback. A Hidden state passes through unchanged.
 */
package ru.telvolin.books.bottomsheets.sort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.entity.pojo.author.AuthorSort

@Composable
fun SortAuthorBottomSheet(
    state: BottomSheetState<SortAuthorBottomSheetData>,
    onDismiss: () -> Unit,
) {
    // Keyed on state, so the wrapper and its lambda are rebuilt only when a new state object
    // arrives.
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
        enumClass = AuthorBottomSheetSort::class.java,
        onDismiss = onDismiss,
    )
}

/**
 * Both mappers use an exhaustive when, so a constant added on either side fails compilation until
 * it is paired.
 */
private fun AuthorSort.toBottomSheetUi(): AuthorBottomSheetSort = when (this) {
    AuthorSort.UPDATED -> AuthorBottomSheetSort.UPDATED
    AuthorSort.NAME -> AuthorBottomSheetSort.NAME
}

private fun AuthorBottomSheetSort.toApp(): AuthorSort = when (this) {
    AuthorBottomSheetSort.UPDATED -> AuthorSort.UPDATED
    AuthorBottomSheetSort.NAME -> AuthorSort.NAME
}
