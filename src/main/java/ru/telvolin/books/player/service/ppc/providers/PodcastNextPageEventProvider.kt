/*
 * Declares a suspending emit that sends a Unit event with no payload.
 */
package ru.telvolin.books.player.service.ppc.providers

interface PodcastNextPageEventProvider {

    suspend fun emit(event: Unit)
}
