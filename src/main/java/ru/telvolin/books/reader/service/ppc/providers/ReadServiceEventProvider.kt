/*
 * Internal write side that publishes a ReadState, either SET_READ or SET_DONE.
 */
package ru.telvolin.books.reader.service.ppc.providers

internal interface ReadServiceEventProvider {

    suspend fun emit(readState: ReadState)
}
