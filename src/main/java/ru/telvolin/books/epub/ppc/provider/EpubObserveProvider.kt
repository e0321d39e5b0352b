/*
 * Read side of provider state as a plain flow, which need not hold a current value.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface EpubObserveProvider {
    val state: Flow<EpubProviderState>
}
