/*
 * Shows the phone article card for a UiState: the error screen, whose repeat button calls
 * onClickRepeat; a shimmer while loading; or the article content, wired to analytics, cover
 * loading and link clicks.
 */
package ru.telvolin.books.article

import androidx.compose.runtime.Composable
import ru.telvolin.books.article.phone.ResultStatePhone
import ru.telvolin.books.article.widgets.ArticleCardScreenShimmer
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.utils.ErrorScreenRepeat

@Composable
internal fun ArticleCardStatePhone(
    state: UiState,
    articleEvents: FullArticleUIEvents,
    articleAnalyticsEvent: FullArticleUIAnalyticsEvent
) {
    // Any other UiState subtype falls to the else branch and draws nothing.
    when (state) {
        is UiState.Error -> ErrorScreenRepeat(
            networkErrorType = state.networkErrorType,
            onClickRepeat = articleEvents::onClickRepeat
        )
        is UiState.Loading -> ArticleCardScreenShimmer()
        is UiState.Result -> ResultStatePhone(
            data = state.data,
            articleAnalyticsEvent = articleAnalyticsEvent,
            loadPainter = { url -> bookCoverPainter(url) },
            onClickUrl = articleEvents::onClickUrl
        )

        else -> Unit
    }
}
