/*
 * Read contract exposing the isInitial flag as a StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface PrepareDataInitialStateObserveProvider {
    val isInitialState: StateFlow<Boolean>
}
