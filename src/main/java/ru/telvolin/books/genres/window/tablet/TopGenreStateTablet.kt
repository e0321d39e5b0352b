/*
 * Renders the tablet genre screen for a UiState as a toolbar above one of three bodies: a
 * placeholder grid while loading, the real items with cover painters on Result, or a retry screen
 * on Error. The toolbar title exists only for Result. Back, refresh and retry actions are
 * forwarded to the TopGenreApi callbacks, and isRefresh goes straight through to the window.
 */
package ru.telvolin.books.genres.window.tablet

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
internal fun TopGenreStateTablet(
    state: UiState,
    isRefresh: Boolean,
    topGenreApi: TopGenreApi,
) {
    // The title is recomputed only when state changes. Loading and Error yield an empty title, so
    // the toolbar stays in place without text.
    val title: String = remember(state) {
        when (state) {
            UiState.Loading, is UiState.Error -> {
                ""
            }

            is UiState.Result -> {
                state.title
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Toolbar(
                title = title,
                onBackPress = topGenreApi::onBackPressed,
            )
            if (state == UiState.Loading) {
                // Twelve placeholders share one fake painter, so the layout and pull-to-refresh
                // look the same as in the result case while data loads.
                TopGenreWindowTablet(
                    list = List(size = 12) {
                        TopGenreItemUI.Placeholder
                    },
                    loadPainterTopGenre = { fakeLoadingPainter },
                    isRefresh = isRefresh,
                    onRefresh = topGenreApi::onRefresh,
                )
            } else if (state is UiState.Result) {
                TopGenreWindowTablet(
                    list = state.data,
                    loadPainterTopGenre = { item ->
                        topGenreCoverPainter(
                            url = item
                        )
                    },
                    isRefresh = isRefresh,
                    onRefresh = topGenreApi::onRefresh,
                )
            } else if (state is UiState.Error) {
                // Retry goes to onClickRepeat rather than onRefresh, and the error body drops the
                // refresh control.
                ErrorScreenRepeat(networkErrorType = state.networkErrorType) {
                    topGenreApi.onClickRepeat()
                }
            }
        }
    )
}
