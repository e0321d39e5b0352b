/*
 * Read side where collectors receive content ids as a Flow of Int.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface InitContentObserveProvider {
    val state: Flow<Int>
}
