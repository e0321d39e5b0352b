/*
 * Read side streaming the current tab index to its collectors.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

interface CurrentTabIndexObserveProvider{
    val state: Flow<Int>
}
