/*
 * Translates the app-side podcast episode ordering, newest or oldest first, into the network enum
 * value.
 */
package ru.telvolin.books.octopus.mappers.request.enum_

import ru.telvolin.books.octopus.entity.request.enum_.PodcastEpisodeSortOrderKmm
import ru.telvolin.books.octopus.network.entity.request.enum_.PodcastEpisodeSortOrderNet

internal fun PodcastEpisodeSortOrderKmm.toNet(): PodcastEpisodeSortOrderNet {
    // Exhaustive over NEW and OLD with no else, so a new Kmm constant breaks compilation until
    // mapped.
    return when (this) {
        PodcastEpisodeSortOrderKmm.NEW -> PodcastEpisodeSortOrderNet.NEW
        PodcastEpisodeSortOrderKmm.OLD -> PodcastEpisodeSortOrderNet.OLD
    }
}
