/*
 * Describes the episode list screen as loading, failed with a retry callback, or loaded with
 * episodes, a sort label, the load-more button state and click callbacks.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.ui.compose.utils.UiText

sealed class PodcastsEpisodeListState {

    object Loading : PodcastsEpisodeListState()

    /**
     * Lambdas compare by reference, so a fresh callback makes an otherwise equal state unequal.
     */
    data class Error(
        val onRepeatClick: () -> Unit
    ) : PodcastsEpisodeListState()

    data class Loaded(
        val episodes: List<EpisodeUiModel>,
        val sortTitle: UiText,
        val loadMoreButtonState: LoadMoreButtonState,
        val onSortClick: () -> Unit,
        val onLoadMoreClick: () -> Unit
    ) : PodcastsEpisodeListState()
}
