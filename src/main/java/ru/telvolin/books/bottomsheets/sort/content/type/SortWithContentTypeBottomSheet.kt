/*
 * Shows the same sheet as ReadSortWithContentTypeBottomSheet but with no extra elements, and
 * defines the two-way mapping between BookSortOrder and the sheet's BookBottomSheetSort. The
 * composable converts the incoming sort into the UI enum for display. It converts each pick back
 * before calling the app callback.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.entity.pojo.BookSortOrder

@Composable
fun SortWithContentTypeBottomSheet(
    state: BottomSheetState<SortWithContentTypeBottomSheetData>,
    onDismiss: () -> Unit
) {
    // Hidden maps straight to Hidden; only Visible needs its data translated, and that translation
    // is cached per state.
    val sheetState = remember(state) {
        when (state) {
            is BottomSheetState.Hidden -> BottomSheetState.Hidden
            is BottomSheetState.Visible -> BottomSheetState.Visible(
                BaseSortWithContentTypeBottomSheetUiData(
                    sortType = state.data.sortType.toBottomSheetUi(),
                    onCloseAndSortChanged = { sort ->
                        state.data.onCloseAndSortChanged.invoke(sort.toApp())
                    },
                    contentType = state.data.contentType.toBottomSheetUi(),
                    onCloseAndContentTypeChanged = { type ->
                        state.data.onCloseAndContentTypeChanged.invoke(type.toApp())
                    },
                )
            )
        }
    }
    BaseSortWithContentTypeBottomSheetData(
        sortClass = BookBottomSheetSort::class.java,
        state = sheetState,
        onDismiss = onDismiss,
    )
}

/**
 * The when has no else branch, so a new BookSortOrder constant fails compilation until it is
 * mapped here and in toApp.
 */
fun BookSortOrder.toBottomSheetUi(): BookBottomSheetSort {
    return when (this) {
        BookSortOrder.ACTIVITY -> BookBottomSheetSort.ACTIVITY
        BookSortOrder.CREATED -> BookBottomSheetSort.CREATED
        BookSortOrder.RATING -> BookBottomSheetSort.RATING
        BookSortOrder.NAME -> BookBottomSheetSort.NAME
    }
}

/**
 * Inverse of toBottomSheetUi: each constant maps to its same-named counterpart, so RATING goes to
 * RATING and back unchanged.
 */
fun BookBottomSheetSort.toApp(): BookSortOrder {
    return when (this) {
        BookBottomSheetSort.ACTIVITY -> BookSortOrder.ACTIVITY
        BookBottomSheetSort.CREATED -> BookSortOrder.CREATED
        BookBottomSheetSort.RATING -> BookSortOrder.RATING
        BookBottomSheetSort.NAME -> BookSortOrder.NAME
    }
}
