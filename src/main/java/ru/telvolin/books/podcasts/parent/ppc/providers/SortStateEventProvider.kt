/*
 * Write side of the podcast sort state; suspends while it hands over a new sort.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.entity.pojo.cards.PodcastsSort

public interface SortStateEventProvider {

    suspend fun emit(sort: PodcastsSort)
}
