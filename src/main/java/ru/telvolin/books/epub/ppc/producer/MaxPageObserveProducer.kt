/*
 * Read side of the max page value, held as a StateFlow that always has a current value.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

interface MaxPageObserveProducer {
    val maxPageState: StateFlow<Int>
}
