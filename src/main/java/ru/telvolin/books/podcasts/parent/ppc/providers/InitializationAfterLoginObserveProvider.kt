/*
 * Read side of that flag; the StateFlow always holds the latest value.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface InitializationAfterLoginObserveProvider {
    val state: StateFlow<Boolean>
}
