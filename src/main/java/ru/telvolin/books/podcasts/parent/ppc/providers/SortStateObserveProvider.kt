/*
 * Read side of the podcast sort state, exposed as a flow for consumers to collect.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.cards.PodcastsSort

public interface SortStateObserveProvider {

    public val state: Flow<PodcastsSort>
}
