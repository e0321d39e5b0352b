/*
 * Write contract for publishing a RateStatusState to rate observers.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface RateEventProvider {
    suspend fun emit(state: RateStatusState)
}
