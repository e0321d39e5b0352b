/*
 * Episode card screen state: loaded episode data, a network error with its type, or a placeholder.
 */
package ru.telvolin.books.podcasts.episode.entity

import ru.telvolin.books.core.utils.NetworkErrorType

internal sealed class PodcastEpisodeCardUiState {

    /**
     * True only for the PlaceHolder object; Data and Error return false.
     */
    fun isPlaceholder(): Boolean = this is PlaceHolder

    data class Data(val content: PodcastEpisodeUiEntity) : PodcastEpisodeCardUiState()

    data class Error(val networkErrorType: NetworkErrorType) : PodcastEpisodeCardUiState()

    object PlaceHolder : PodcastEpisodeCardUiState()
}
