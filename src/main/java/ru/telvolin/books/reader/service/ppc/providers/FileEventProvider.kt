/*
 * Write side for publishing a file value, where null is allowed.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface FileEventProvider {
    suspend fun emit(file: String?)
}
