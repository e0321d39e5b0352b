/*
 * Read side for quote actions, exposed as a plain Flow of QuoteAction.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface QuoteObserveProvider {
    val flow: Flow<QuoteAction>
}
