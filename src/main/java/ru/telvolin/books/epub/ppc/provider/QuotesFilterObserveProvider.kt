/*
 * Read side for the quotes filter, giving the current QuotesFilterType as a StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface QuotesFilterObserveProvider {
    val state: StateFlow<QuotesFilterType>
}
