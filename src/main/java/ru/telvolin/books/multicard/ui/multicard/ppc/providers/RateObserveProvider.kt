/*
 * Read contract exposing RateStatusState updates as a plain Flow for collectors.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface RateObserveProvider {
    val state: Flow<RateStatusState>
}
