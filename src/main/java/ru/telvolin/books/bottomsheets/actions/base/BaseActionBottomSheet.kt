/*
 * Wraps BaseBottomSheet for action sheets. It first sends a placeholder built from the data's
 * title, then lets the caller supply actions through onGetActions. Each ActionBottomSheetUiState
 * the caller reports is converted to a BottomSheetUiState before it reaches the sheet.
 */
package ru.telvolin.books.bottomsheets.actions.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.telvolin.books.bottomsheets.base.BaseBottomSheet
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement

@Composable
internal fun <T : TitleProvider> BaseActionBottomSheet(
    state: BottomSheetState<T>,
    onDismiss: () -> Unit,
    onGetActions: @Composable (T, (ActionBottomSheetUiState) -> Unit) -> Unit
) {
    BaseBottomSheet(state = state,
        onDismiss = onDismiss,
        onGetElements = { data, onUiEvent ->
            LaunchedEffect(Unit) {
                ActionBottomSheetUiState.Placeholder(
                    BottomSheetTitleWithCloseBtnElement(
                        title = data.title,
                        onCloseClick = onDismiss
                    )
                ).let { onUiEvent(it.toBottomSheetUiState()) }
            }

            onGetActions(data) { actionState -> onUiEvent(actionState.toBottomSheetUiState()) }
        }
    )
}
