/*
 * Write side for publishing a new value of the full flag.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface FullEventProvider {
    suspend fun emit(isFull: Boolean)
}
