/*
 * Read side of the chapters UI data as a StateFlow.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.player.entity.ChaptersUiData

interface ChaptersObserveProducer {
    val state: StateFlow<ChaptersUiData>
}
