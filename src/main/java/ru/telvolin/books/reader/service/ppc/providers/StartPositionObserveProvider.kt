/*
 * Read side that exposes the published Int values as a Flow to collect.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface StartPositionObserveProvider {

    val state: Flow<Int>
}
