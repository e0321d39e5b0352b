/*
 * Read side of the rating status, collected as a flow.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

interface RateObserveProvider {
    val state: Flow<RateStatusState>
}
