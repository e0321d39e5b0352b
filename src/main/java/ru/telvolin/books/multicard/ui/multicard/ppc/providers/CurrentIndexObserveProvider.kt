/*
 * Read side that exposes current index values to collectors as a Flow of Int.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface CurrentIndexObserveProvider {
    val state: Flow<Int>
}
