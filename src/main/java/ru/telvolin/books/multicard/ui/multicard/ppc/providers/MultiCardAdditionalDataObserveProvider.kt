/*
 * The read side, which exposes the stream of multicard additional data bundles.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface MultiCardAdditionalDataObserveProvider {
    val state: Flow<MultiCardAdditionalData>
}
