/*
 * Two read markers, SET_READ and SET_DONE, carried by ReadServiceProvider.
 */
package ru.telvolin.books.reader.service.ppc.providers

internal enum class ReadState {
    SET_READ, SET_DONE
}
