/*
 * Describes what a podcast bottom sheet shows: an episode, its podcast name and link, and flags
 * for which optional actions appear.
 */
package ru.telvolin.books.bottomsheets.podcast

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

/**
 * Interface for data needed to display podcast bottomsheets.
 */
interface BasePodcastBottomSheetData : TitleProvider {
    val podcastName: String
    val content: EpisodeContent
    val link: Link

    val isShowTransitionPodcast: Boolean
    val isShowTransitionEpisode: Boolean
    val isShowListenState: Boolean

    /**
     * Taken from the episode content, so implementers need not supply a title.
     */
    override val title: UiText
        get() = content.title.toUiText()
}
