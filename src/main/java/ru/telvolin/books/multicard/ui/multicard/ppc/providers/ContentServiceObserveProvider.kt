/*
 * Read side that exposes ContentServiceData snapshots as a Flow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface ContentServiceObserveProvider {
    val state: Flow<ContentServiceData>
}
