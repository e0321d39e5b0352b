/*
 * Draws the publisher card screen by switching on the content's uiStatus. Loading and Result both
 * draw PublishersCard from LoadedData, while Error and Empty draw a toolbar column above an error
 * screen or an empty message. Each branch casts state to the subtype its status expects, so the
 * status and the subtype must agree or the cast throws ClassCastException.
 */
package ru.telvolin.books.publisher.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.publisher.R
import ru.telvolin.books.publisher.ui.entity.ContentDataPublisher
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.errorLoadingPainter
import ru.telvolin.books.ui.compose.widget.EmptyCardWidget

@Composable
fun PublishersCardState(
    state: ContentDataPublisher,
    isRefresh: Flow<Boolean>,
    loadPainter: @Composable (String, GlideRequestTracker) -> LoadingPainter
) {

    // Reads false until the flow first emits, and each later emission recomposes the screen with
    // the new refresh flag.
    val isLoadingNow: Boolean by isRefresh.collectAsState(false)

    when (state.uiStatus) {
        is UiState.Loading ->
            (state as ContentDataPublisher.LoadedData).let {
                // While loading, every image gets errorLoadingPainter whatever its URL or tracker,
                // so the supplied loadPainter is only called once the status becomes Result.
                PublishersCard(state = it,
                    isRefresh = isLoadingNow,
                    loadPainter = { _, _ -> errorLoadingPainter })
            }
        is UiState.Result ->
            (state as ContentDataPublisher.LoadedData).let { node ->
                PublishersCard(state = node, isRefresh = isLoadingNow, loadPainter = loadPainter)
            }
        is UiState.Error ->
            (state as ContentDataPublisher.ErrorData).let {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the back action is passed here, so the error toolbar shows no title,
                    // unlike the empty branch.
                    Toolbar(onBackPress = it.onBackPressure)
                    ErrorScreenRepeatWithOffline(
                        networkErrorType = it.networkErrorType,
                        onClickRepeat = it.onClickRepeat,
                        onClickReadOffline = it.onClickReadOffline
                    )
                }
            }
        is UiState.Empty ->
            (state as ContentDataPublisher.EmptyData).let {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Toolbar(title = it.title, onBackPress = it.onBackPressure)
                    EmptyCardWidget(message = stringResource(R.string.publisher_card_empty_screen))
                }
            }
    }
}
