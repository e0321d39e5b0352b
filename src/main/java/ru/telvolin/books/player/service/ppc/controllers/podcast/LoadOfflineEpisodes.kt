/*
 * Reads the offline episode list for a content item; the reported total equals the number
 * returned, so an empty list gives zero.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort

internal suspend fun PodcastEpisodeListController.loadOfflineEpisodes(
    contentId: Int,
    sortOrder: PodcastsSort,
): ListInfo<PodcastEpisode> {
    val episodes = inputApi.getOfflineListPodcastEpisode(contentId, true, sortOrder)
    return ListInfo(episodes, episodes.size)
}
