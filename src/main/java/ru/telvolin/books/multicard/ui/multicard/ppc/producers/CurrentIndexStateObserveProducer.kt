/*
 * Read side of the current index, a StateFlow that always holds a value.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface CurrentIndexStateObserveProducer {

    val state: StateFlow<Int>
}
