/*
 * Read side that streams file values, any of which may be null.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface FileObserveProvider {
    val state: Flow<String?>
}
