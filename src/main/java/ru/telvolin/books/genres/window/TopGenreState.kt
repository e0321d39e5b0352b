/*
 * Draws the top-genres screen for a UiState: a toolbar titled from the state, then either a
 * refreshable genre list or an error screen. Back, refresh and retry actions are forwarded to
 * TopGenreApi, while the caller supplies the state and refresh flag.
 */
package ru.telvolin.books.genres.window

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.manager.topGenreCoverPainter
import ru.telvolin.books.core.utils.ErrorScreenRepeat
import ru.telvolin.books.genres.TopGenreApi
import ru.telvolin.books.genres.UiState
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.TopGenreItemUI
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter

@Composable
internal fun TopGenreState(
    state: UiState,
    isRefresh: Boolean,
    topGenreApi: TopGenreApi
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Recomputed only when state changes; loading and error give an empty title, so the
        // toolbar is still shown in every state.
        val title = remember(state) {
            when (state) {
                UiState.Loading,
                is UiState.Error -> ""
                is UiState.Result -> state.title
            }
        }
        Toolbar(title = title) {
            topGenreApi.onBackPressed()
        }
        when (state) {
            // Six placeholder items drawn with a fake loading painter fill the list layout before
            // real data arrives.
            UiState.Loading -> TopGenreWindow(
                data = List(6) { TopGenreItemUI.Placeholder },
                getImage = { fakeLoadingPainter },
                isRefresh = isRefresh,
                onRefresh = { topGenreApi.onRefresh() }
            )
            is UiState.Result -> TopGenreWindow(
                data = state.data,
                getImage = { topGenreCoverPainter(it) },
                isRefresh = isRefresh,
                onRefresh = { topGenreApi.onRefresh() }
            )
            is UiState.Error -> ErrorScreenRepeat(networkErrorType = state.networkErrorType) {
                // Retry is only delegated: this composable keeps no state, so the next UiState
                // must come from the caller.
                topGenreApi.onClickRepeat()
            }
        }
    }
}
