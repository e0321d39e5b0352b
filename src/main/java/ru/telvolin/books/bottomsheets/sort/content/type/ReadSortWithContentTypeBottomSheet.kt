/*
 * Shows a book sort sheet that also offers a content-type choice and one extra switch. It converts
 * this screen's app-level data into the shared UI data and passes it to
 * BaseSortWithContentTypeBottomSheetData. Sort and content-type values go out through
 * toBottomSheetUi and come back through toApp before they reach the caller's callbacks. The
 * switch's boolean callback is passed through unchanged.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetSwitcherElement
import ru.telvolin.books.ui.compose.utils.UiText

@Composable
fun ReadSortWithContentTypeBottomSheet(
    state: BottomSheetState<ReadSortWithContentTypeBottomSheetData>,
    onDismiss: () -> Unit
) {
    // Keyed on state, so the UI data and its wrapping lambdas are rebuilt only when a non-equal
    // state arrives; an equal state reuses the earlier object and the callbacks captured in it.
    val sheetState = remember(state) {
        when (state) {
            is BottomSheetState.Hidden -> BottomSheetState.Hidden
            is BottomSheetState.Visible -> BottomSheetState.Visible(
                BaseSortWithContentTypeBottomSheetUiData(
                    sortType = state.data.sortType.toBottomSheetUi(),
                    onCloseAndSortChanged = { sort ->
                        state.data.onCloseAndSortChanged.invoke(sort.toApp())
                    },
                    additionalElements = listOf(
                        BottomSheetSwitcherElement(
                            description = UiText.ResourceText(R.string.core_without_fragment),
                            initialChecked = state.data.isWithoutFragment,
                            onCloseAndCheckedChange = state.data.onCloseAndIsWithoutFragmentChanged
                        )
                    ),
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
