/*
 * Builds a wish click handler that reads the card state only when clicked. It calls onWishClick
 * with true only when the wish state is NONE.
 */
package ru.telvolin.books.podcasts.parent.ui

import ru.telvolin.books.podcasts.di.api.CommonPodcastApi
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.ui.compose.entity.WishUiState

internal fun CommonPodcastApi.PodcastsBaseCardTabletWishClick(cardUiState: () -> PodcastsCardUiState): () -> Unit = {
    val current = cardUiState() as PodcastsCardUiState.Data
    onWishClick(current.content.wishState == WishUiState.NONE)
}
