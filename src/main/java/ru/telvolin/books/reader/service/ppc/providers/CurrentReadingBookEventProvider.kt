/*
 * Write side through which set or delete actions for the current book are pushed.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface CurrentReadingBookEventProvider {
    suspend fun emit(action: CurrentReadingBookAction)
}
