/*
 * Read-only contract exposing the current PageApi, possibly null, as a StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface PageApiObserveProvider {
    val pageApi: StateFlow<PageApi?>
}
