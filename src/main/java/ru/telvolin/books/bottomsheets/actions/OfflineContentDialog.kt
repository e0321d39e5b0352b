/*
 * Shows the action sheet for an offline content item. It lists the shared base actions and then a
 * remove-from-offline action, which calls the data's onRemove callback.
 */
package ru.telvolin.books.bottomsheets.actions

import androidx.compose.runtime.Composable
import ru.telvolin.books.bottomsheets.actions.base.BaseContentDialog
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi

@Composable
fun OfflineContentDialog(
    state: BottomSheetState<OfflineContentBottomSheetData>,
    api: ContentActionSheetApi,
    onDismiss: () -> Unit,
) {
    BaseContentDialog(
        state = state,
        api = api,
        onGetActions = { data, actionProvider, (isNarratedChecked, isRead) ->
            val isAuthorizedUser = !data.content.canSell || data.content.access.isPurchased == true
            actionProvider.getBaseActions(isAuthorizedUser, isNarratedChecked, isRead, api) +
                actionProvider.getRemoveFromOfflineActionData(data.onRemove)
        },
        onDismiss = onDismiss
    )
}
