/*
 * Binds the sort-order enum to EnumByIntValueAdapter, passing values() so that the adapter
 * receives every constant.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object PodcastEpisodeSortOrderNetSerializer :
    EnumByIntValueAdapter<PodcastEpisodeSortOrderNet>(PodcastEpisodeSortOrderNet.values())
