/*
 * Read side of the adult flag, as a plain Flow.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

internal interface AdultObserveProvider {
    val state: Flow<Boolean>
}
