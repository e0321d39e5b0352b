/*
 * Read side of the current tab index, as a StateFlow of Int.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.StateFlow

internal interface CurrentTabIndexStateObserveProducer {
    val state: StateFlow<Int>
}
