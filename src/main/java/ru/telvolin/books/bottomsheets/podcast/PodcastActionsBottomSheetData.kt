/*
 * Immutable holder of every property the shared podcast sheet interface requires, for the actions
 * sheet; its title comes from the interface default.
 */
package ru.telvolin.books.bottomsheets.podcast

import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.EpisodeContent

data class PodcastActionsBottomSheetData(
    override val content: EpisodeContent,
    override val podcastName: String,
    override val link: Link,
    override val isShowTransitionPodcast: Boolean,
    override val isShowTransitionEpisode: Boolean,
    override val isShowListenState: Boolean
) : BasePodcastBottomSheetData
