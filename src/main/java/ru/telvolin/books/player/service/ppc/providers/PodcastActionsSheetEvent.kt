/*
 * Sheet event for podcast actions: Visible carries the episode content to show, and Hidden carries
 * none.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.common.EpisodeContent

sealed class PodcastActionsSheetEvent {
    data class Visible(val content: EpisodeContent) : PodcastActionsSheetEvent()
    data object Hidden : PodcastActionsSheetEvent()
}
