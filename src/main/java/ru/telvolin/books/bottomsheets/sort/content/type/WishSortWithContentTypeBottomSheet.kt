/*
 * Maps the caller's sheet state to the UI model of the shared sort and content-type sheet and
 * renders it. A hidden state stays hidden. A visible state is rebuilt into UI data: the current
 * sort and content type are converted to sheet values, and the UI callbacks convert choices back
 * before calling the caller's handlers. The result goes to BaseSortWithContentTypeBottomSheetData
 * together with the sort enum class.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetSwitcherElement
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Избранное с сортировкой и переключением контента. [state] - состояние: открыто или закрыто.
 * @param onDismiss - Событие при закрытии шторки
 */
@Composable
fun WishSortWithContentTypeBottomSheet(
    state: BottomSheetState<WishSortWithContentTypeBottomSheetData>,
    onDismiss: () -> Unit,
) {
    // UI-состояние шторки, пересчитывается при смене state
    val sheetState = remember(state) {
        // This when is an expression, so the compiler requires it to cover every subtype of
        // BottomSheetState. A Hidden input produces a data-less Hidden, so nothing from an earlier
        // visible state is kept.
        when (state) {
            is BottomSheetState.Hidden -> BottomSheetState.Hidden
            is BottomSheetState.Visible -> {
                val sheetData = state.data
                // The sort and content-type callbacks convert the UI value back with toApp before
                // calling the handlers. The single switcher passes the filter flag and click
                // handler through unchanged.
                BottomSheetState.Visible(
                    BaseSortWithContentTypeBottomSheetUiData(
                        sheetData.sortType.toBottomSheetUi(),
                        { uiSortType: BookBottomSheetSort ->
                            sheetData.onCloseAndSortChanged(uiSortType.toApp())
                        },
                        listOf(
                            BottomSheetSwitcherElement(
                                UiText.ResourceText(R.string.ui_accessibility_me),
                                sheetData.filterAccess.isFilter,
                                sheetData.filterAccess.onClickFilter
                            )
                        ),
                        sheetData.contentType.toBottomSheetUi(),
                        { contentType: ContentTypeBottomSheet ->
                            sheetData.onCloseAndContentTypeChanged(contentType.toApp())
                        }
                    )
                )
            }
        }
    }

    // The class argument tells the base sheet which sort enum to use for the sort options.
    BaseSortWithContentTypeBottomSheetData(
        BookBottomSheetSort::class.java,
        sheetState,
        onDismiss
    )
}
