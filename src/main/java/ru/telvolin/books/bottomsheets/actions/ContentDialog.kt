/*
 * Shows the standard action sheet for a content item. It delegates to BaseContentDialog and
 * supplies only the rule that builds the action list.
 */
package ru.telvolin.books.bottomsheets.actions

import androidx.compose.runtime.Composable
import ru.telvolin.books.bottomsheets.actions.base.BaseContentDialog
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi

@Composable
fun ContentDialog(state: BottomSheetState<ContentBottomSheetData>, api: ContentActionSheetApi, onDismiss: () -> Unit) {
    BaseContentDialog(
        state = state,
        api = api,
        onGetActions = { data, provider, suspendResult ->
            val (stockAction, actionsForPublisher) = suspendResult
            provider.getBaseActions(
                isContentAvailable = data.content.canSell || data.content.access.isPurchased == true,
                isWish = stockAction,
                isDone = actionsForPublisher,
                api = api
            )
        },
        onDismiss = onDismiss
    )
}
