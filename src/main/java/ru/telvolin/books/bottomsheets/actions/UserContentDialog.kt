/*
 * Shows the action sheet for a user's own book with two actions, rename and then remove.
 * BaseActionBottomSheet passes the sheet data to onGetActions. The lambda builds the actions and
 * reports a Data state through onStateReady.
 */
package ru.telvolin.books.bottomsheets.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.actions.base.ActionBottomSheetUiState
import ru.telvolin.books.bottomsheets.actions.base.BaseActionBottomSheet
import ru.telvolin.books.bottomsheets.actions.base.UserBookActionsProvider
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement

@Composable
fun UserContentDialog(
    state: BottomSheetState<UserBookBottomSheetData>,
    onDismiss: () -> Unit
) {
    BaseActionBottomSheet(
        state = state,
        onDismiss = onDismiss,
        onGetActions = { data, onStateReady ->
            val userBookActionsProvider = remember {
                UserBookActionsProvider(onDismiss = onDismiss)
            }
            LaunchedEffect(userBookActionsProvider) {
                val actions = listOf(
                    userBookActionsProvider.getRenameActionData(data.onRename),
                    userBookActionsProvider.getRemoveActionData(data.onRemove)
                )
                // onStateReady receives the finished state: a header with the data's title and a
                // close button, plus the two actions.
                onStateReady(
                    ActionBottomSheetUiState.Data(
                        titleElement = BottomSheetTitleWithCloseBtnElement(
                            title = data.title,
                            onCloseClick = onDismiss
                        ),
                        actions = actions
                    )
                )
            }
        }
    )
}
