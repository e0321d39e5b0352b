/*
 * Declares a suspending emit of a payload-free Unit signal.
 */
package ru.telvolin.books.player.service.ppc.providers

interface PodcastNextPageActionProvider {

    suspend fun emit(event: Unit)
}
