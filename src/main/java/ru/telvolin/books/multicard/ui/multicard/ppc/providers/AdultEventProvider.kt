/*
 * Write side for publishing the adult flag to its observers.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface AdultEventProvider {
    suspend fun emit(isAdult: Boolean)
}
