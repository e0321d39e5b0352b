/*
 * Read side that exposes PageCountState updates as a Flow to collect.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface StartPageCountObserveProvider {

    val state: Flow<PageCountState>
}
