/*
 * Write side for the rating status, which pushes each new state.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

interface RateEventProvider {
    suspend fun emit(state: RateStatusState)
}
