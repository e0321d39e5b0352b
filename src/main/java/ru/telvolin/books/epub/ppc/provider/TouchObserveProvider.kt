/*
 * Read side exposing touches as a stream of Unit events.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface TouchObserveProvider {
    val touchFlow: Flow<Unit>
}
