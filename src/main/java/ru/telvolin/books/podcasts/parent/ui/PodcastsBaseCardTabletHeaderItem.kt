/*
 * Draws the tablet card header on the primary background: the caller's header content for the
 * loaded card, with BlackedOutHeader on top. The darkening value comes from blackedOutHeaderState,
 * which is called each time this item recomposes, and is passed on with the card height.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiEntity
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun LazyItemScope.PodcastsBaseCardTabletHeaderItem(
    modifier: Modifier,
    header: @Composable ((PodcastsCardUiEntity) -> Unit),
    state: PodcastsCardUiState,
    cardHeightDp: Dp,
    blackedOutHeaderState: () -> Float
) {
    Box(
        modifier = modifier
            .background(LibraryTheme.colors.backgroundPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        // state must be PodcastsCardUiState.Data; any other subtype makes this cast throw
        // ClassCastException.
        header.invoke((state as PodcastsCardUiState.Data).content)
        // It is declared after the header, so the Box stacks it above the header.
        BlackedOutHeader(blackedOutHeaderState(), cardHeightDp)
    }
}
