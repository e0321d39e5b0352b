/*
 * Shows a scrollable download screen: a header, a summary of all file states, then one row per
 * file whose button triggers the api call that fits that file's state.
 */
package ru.telvolin.books.multicard.ui.download.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.telvolin.books.multicard.entity.DownloadFileUiState
import ru.telvolin.books.multicard.entity.DownloadScreenUiState

/**
 * Список треков ([DownloadFileUiState]), загруженных или загружаемых на устройство.
 *
 * @param state состояние списка треков на устройстве.
 * @param trackListWidgetApi [TrackListWidgetApi].
 */
@Composable
fun TrackListWidget(
    state: DownloadScreenUiState,
    trackListWidgetApi: TrackListWidgetApi,
) {
    LazyColumn(
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 24.dp,
            end = 20.dp,
            bottom = 20.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The header and the summary come first as fixed items, so file rows always follow them.
        item {
            DownloadHeaderWidget(
                state = state.headerState,
                onOpenDeleteDialogClick = trackListWidgetApi::openDeleteBookDialog,
                onLoadAllClick = trackListWidgetApi::onLoadAllClick,
                onStopAllClick = trackListWidgetApi::onStopAllClick
            )
        }
        item {
            TitleInfoWidget(fileStateList = state.filesState)
        }
        // Rows read filesState by index, so an empty list shows only the two leading items.
        items(state.filesState.size) { index ->
            val item = state.filesState[index]
            // The click checks the state of this row's item: Init starts a download, Loaded
            // deletes the track, and Progress or Enqueued cancel it.
            TrackWidget(
                item = item,
                onBtnClick = {
                    when (item) {
                        is DownloadFileUiState.Init -> trackListWidgetApi.startDownload(item.id)
                        is DownloadFileUiState.Loaded -> trackListWidgetApi.deleteTrack(item.id)
                        is DownloadFileUiState.Progress -> trackListWidgetApi.cancelDownloadFile(item.id)
                        is DownloadFileUiState.Enqueued -> trackListWidgetApi.cancelDownloadFile(item.id)
                        // Clicking a Placeholder row does nothing.
                        DownloadFileUiState.Placeholder -> Unit
                    }
                }
            )
        }
    }
}
