/*
 * Picks the tablet article screen content from the current UI state: a shimmer placeholder while
 * loading, the result layout once data is present, or an error screen offering a retry.
 */
package ru.telvolin.books.article.tablet

import androidx.compose.runtime.Composable
import ru.telvolin.books.article.FullArticleUIAnalyticsEvent
import ru.telvolin.books.article.FullArticleUIEvents
import ru.telvolin.books.article.UiState
import ru.telvolin.books.article.widgets.ArticleCardScreenShimmer
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.utils.ErrorScreenRepeat

@Composable
fun ArticleCardStateTablet(
    state: UiState,
    articleEvents: FullArticleUIEvents,
    articleAnalyticsEvent: FullArticleUIAnalyticsEvent
) {
    // Any UiState subtype not matched below renders nothing.
    when (state) {
        is UiState.Loading -> {
            ArticleCardScreenShimmer()
        }
        is UiState.Result -> {
            // Covers are loaded per URL through bookCoverPainter, and link taps go straight to the
            // article event handler.
            ResultStateTablet(
                data = state.data,
                articleAnalyticsEvent = articleAnalyticsEvent,
                loadPainter = { url ->
                    bookCoverPainter(url)
                },
                onClickUrl = articleEvents::onClickUrl
            )
        }
        is UiState.Error -> {
            // Retry taps go to onClickRepeat, along with the state's network error type.
            ErrorScreenRepeat(
                networkErrorType = state.networkErrorType,
                onClickRepeat = articleEvents::onClickRepeat
            )
        }
        else -> {}
    }
}
