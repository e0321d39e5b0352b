/*
 * Read-only side: a StateFlow that always holds the latest nullable progress value.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface FloatingProgressObserveProvider {

    val floatingDataStateFlow: StateFlow<Int?>
}
