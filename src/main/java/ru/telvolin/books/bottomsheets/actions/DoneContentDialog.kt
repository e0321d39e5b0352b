/*
 * Shows the action sheet for a finished content item. It delegates to BaseContentDialog, as
 * ContentDialog does, but builds the list with getBaseDoneActions.
 */
package ru.telvolin.books.bottomsheets.actions

import androidx.compose.runtime.Composable
import ru.telvolin.books.bottomsheets.actions.base.BaseContentDialog
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi

@Composable
fun DoneContentDialog(state: BottomSheetState<ContentBottomSheetData>, api: ContentActionSheetApi, onDismiss: () -> Unit) {
    BaseContentDialog(
        state = state,
        api = api,
        onGetActions = { data, provider, suspendResult ->
            val (stockAction, actionsForPublisher) = suspendResult
            provider.getBaseDoneActions(
                isContentAvailable = data.content.canSell || data.content.access.isPurchased == true,
                isWish = stockAction,
                isDone = actionsForPublisher,
                api = api
            )
        },
        onDismiss = onDismiss
    )
}
