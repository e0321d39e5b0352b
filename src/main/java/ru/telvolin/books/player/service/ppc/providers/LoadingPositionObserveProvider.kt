/*
 * Read side that exposes the current LoadingState as a StateFlow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface LoadingPositionObserveProvider {

    val state: StateFlow<LoadingState>
}
