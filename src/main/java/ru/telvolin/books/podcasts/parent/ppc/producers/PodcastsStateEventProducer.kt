/*
 * Write side of the podcasts card UI state holder.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState

internal interface PodcastsStateEventProducer {
    fun emit(state: PodcastsCardUiState)
}
