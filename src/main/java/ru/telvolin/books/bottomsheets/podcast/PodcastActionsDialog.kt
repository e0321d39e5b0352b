/*
 * Shows the podcast actions sheet through the shared podcast dialog, supplying only how its
 * actions are built.
 */
package ru.telvolin.books.bottomsheets.podcast

import androidx.compose.runtime.Composable
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi

@Composable
fun PodcastActionsDialog(
    state: BottomSheetState<PodcastActionsBottomSheetData>,
    api: PodcastActionSheetApi,
    onDismiss: () -> Unit
) {
    // The lambda destructures the loaded state and passes it, with the same api, to the provider's
    // base actions.
    BasePodcastDialog(
        state,
        api,
        { provider: PodcastActionsProvider, (isWish, isListened, downloadState): MainContentSuspendData.Data ->
            provider.getBaseActions(isWish, isListened, downloadState, api)
        },
        onDismiss
    )
}
