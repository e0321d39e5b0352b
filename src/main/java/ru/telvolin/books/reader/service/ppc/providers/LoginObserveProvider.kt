/*
 * Read side that streams login flag values as they are published.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface LoginObserveProvider {
    val state: Flow<Boolean>
}
