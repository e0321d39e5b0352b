/*
 * Requests one page of podcast episodes from the API and returns its items and total count,
 * remembering the count on the controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.response.Response

internal suspend fun PodcastEpisodeListController.loadEpisodesPage(
    contentId: Int,
    page: Int,
    sortOrder: PodcastsSort,
): Response<ListInfo<PodcastEpisode>> {
    return when (val response = inputApi.getListPodcastEpisode(contentId, page, true, sortOrder, 200)) {
        is Response.Error -> {
            Response.Error(response.error)
        }
        is Response.Success -> try {
            // Stored before building the result; the observe step later sends this count with each
            // loaded page. Any exception thrown here is returned as Response.Error.
            totalCount = response.data.totalCount
            Response.Success(ListInfo(response.data.items, response.data.totalCount))
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
