/*
 * Read side exposing the after-login initialization flag as a StateFlow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface InitializationAfterLoginObserveProvider {
    val state: StateFlow<Boolean>
}
