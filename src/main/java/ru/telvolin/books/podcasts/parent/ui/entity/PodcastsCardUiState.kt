/*
 * Models the card as exactly one of placeholder, network error or loaded data.
 */
package ru.telvolin.books.podcasts.parent.ui.entity

import ru.telvolin.books.core.utils.NetworkErrorType

internal sealed class PodcastsCardUiState {
    object PlaceHolder : PodcastsCardUiState()
    data class Error(val networkErrorType: NetworkErrorType) : PodcastsCardUiState()
    data class Data(val content: PodcastsCardUiEntity) : PodcastsCardUiState()
}
