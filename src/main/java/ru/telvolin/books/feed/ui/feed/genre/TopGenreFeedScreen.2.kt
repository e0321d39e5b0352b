package ru.telvolin.books.feed.ui.feed.genre

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.feed.entity.TopGenreFeedItemData
import ru.telvolin.books.ui.compose.carousel.horizontal.HorizontalCarousel
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

@Composable
fun SkeletonWidget() {
    // Scrolls so all four rows stay reachable on screens shorter than the skeleton.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        // Each placeholder row holds ten cards.
        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                MutableList(10) { ContentCardHorizontalUIEntity.Placeholder() }
            )
        )

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                MutableList(10) { ContentCardHorizontalUIEntity.Placeholder() }
            )
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The third row uses audio placeholder cards, unlike the other rows.
        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                MutableList(10) { ContentCardHorizontalUIEntity.Placeholder(ContentTypeUIEntity.AUDIO) }
            )
        )

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                MutableList(10) { ContentCardHorizontalUIEntity.Placeholder() }
            )
        )

        Spacer(modifier = Modifier.height(42.dp))
    }
}

/**
 * Loaded or empty data uses the given color.
 * Error and initial states use Color.Unspecified
 */
@Composable
internal fun PagingState<List<TopGenreFeedItemData>>.toSystemBarBackground(color: Color): Color {
    // Keyed only on the paging state, so the color is recomputed when the state changes, not on
    // every recomposition.
    return remember(this) {
        // Used as a value with no else branch, so each PagingState case must be listed; a new case
        // fails to compile until handled here.
        when (this) {
            is PagingState.Error,
            is PagingState.Init -> Color.Unspecified

            is PagingState.Loaded,
            PagingState.Empty -> color
        }
    }
}
