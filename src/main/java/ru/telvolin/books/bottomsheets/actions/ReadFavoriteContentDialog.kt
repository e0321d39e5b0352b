/*
 * Shows the action sheet for a content item in the read list. It lists the shared base actions and
 * then a remove-from-read action, built from the api.
 */
package ru.telvolin.books.bottomsheets.actions

import androidx.compose.runtime.Composable
import ru.telvolin.books.bottomsheets.actions.base.BaseContentDialog
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi

@Composable
fun ReadFavoriteContentDialog(
    state: BottomSheetState<ContentBottomSheetData>,
    api: ContentActionSheetApi,
    onDismiss: () -> Unit,
) {
    BaseContentDialog(
        state = state,
        api = api,
        onGetActions = { data, actionProvider, (isNarratedChecked, isRead) ->
            val isAuthorizedUser = !data.content.canSell || data.content.access.isPurchased == true
            actionProvider.getBaseActions(isAuthorizedUser, isNarratedChecked, isRead, api) +
                actionProvider.getRemoveFromReadActionData(api)
        },
        onDismiss = onDismiss
    )
}
