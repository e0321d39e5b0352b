/*
 * Pairs the currently playing podcast episode with the loaded episode list it belongs to.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.providers.EpisodesInfo

internal class EpisodeWithInfo(val episode: ContentData.Episode, val episodesInfo: EpisodesInfo)
