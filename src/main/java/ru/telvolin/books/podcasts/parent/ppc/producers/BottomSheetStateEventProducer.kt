/*
 * Write side of the podcasts bottom sheet state; emit suspends.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

internal interface BottomSheetStateEventProducer {
    suspend fun emit(data: PodcastsBottomSheetState)
}
