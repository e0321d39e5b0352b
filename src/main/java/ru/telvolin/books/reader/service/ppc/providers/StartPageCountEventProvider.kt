/*
 * Write side that publishes a PageCountState, either Init or Counted with a total.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface StartPageCountEventProvider {

    suspend fun emit(state: PageCountState)
}
