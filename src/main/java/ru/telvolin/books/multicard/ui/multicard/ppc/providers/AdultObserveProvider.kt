/*
 * Read side that exposes the adult flag as a Flow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface AdultObserveProvider {
    val state: Flow<Boolean>
}
