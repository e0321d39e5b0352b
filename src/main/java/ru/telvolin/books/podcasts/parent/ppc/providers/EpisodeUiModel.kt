/*
 * Ready-to-render data for one episode row: texts as UiText, state flags and a publish time, plus
 * three click callbacks that the UI invokes.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.ui.compose.utils.UiText

data class EpisodeUiModel(
    val episodeNumber: UiText,
    val publishedDate: Long,
    val episodeTitle: UiText,
    val episodeAnnotation: UiText,
    val isPlayButtonActive: Boolean,
    val isListened: Boolean,
    val listenState: UiText,
    val isEpisodeInStorage: Boolean,
    val onPlayEpisodeClick: () -> Unit,
    val onEtcClick: () -> Unit,
    val onItemClick: () -> Unit
)
