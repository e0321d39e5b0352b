/*
 * The read side, which exposes the logged-in flag as a stream of Boolean values.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface LoginObserveProvider {
    val state: Flow<Boolean>
}
