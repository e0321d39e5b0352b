/*
 * Lays out the article screen as a toolbar, whose back button calls events.back, above a body
 * chosen by device orientation. The tablet and phone variants get the same state and handlers.
 */
package ru.telvolin.books.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.article.tablet.ArticleCardStateTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar

@Composable
internal fun ArticleScreenWidget(
    title: String,
    state: UiState,
    events: FullArticleUIEvents,
    event: FullArticleUIAnalyticsEvent
) {
    Column(
        Modifier.fillMaxSize(),
        Arrangement.Top,
        Alignment.Start
    ) {
        Toolbar(
            title = title,
            onBackPress = events::back
        )
        // Both variants receive identical arguments, so any change to UiState or the event
        // interfaces must work for both.
        ByDeviceOrientation(
            tablet = { ArticleCardStateTablet(state, events, event) },
            phone = { ArticleCardStatePhone(state, events, event) },
        )
    }
}
