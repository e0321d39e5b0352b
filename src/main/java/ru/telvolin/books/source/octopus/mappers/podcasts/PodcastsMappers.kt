/*
 * Converts the app's podcast sort choice to the request sort order, one value to one value by
 * name.
 */
package ru.telvolin.books.source.octopus.mappers.podcasts

import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.octopus.entity.request.enum_.PodcastEpisodeSortOrderKmm

fun PodcastsSort.toKmm(): PodcastEpisodeSortOrderKmm =
    when (this) {
        PodcastsSort.NEW -> PodcastEpisodeSortOrderKmm.NEW
        PodcastsSort.OLD -> PodcastEpisodeSortOrderKmm.OLD
    }
