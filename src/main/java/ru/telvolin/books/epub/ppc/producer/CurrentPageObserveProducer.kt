/*
 * Read-side contract exposing the current page number as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

interface CurrentPageObserveProducer {
    val currentPageState: StateFlow<Int>
}
