/*
 * Write side of the adult-content flag stream; emit may suspend.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

internal interface AdultEventProvider {
    suspend fun emit(isAdult: Boolean)
}
