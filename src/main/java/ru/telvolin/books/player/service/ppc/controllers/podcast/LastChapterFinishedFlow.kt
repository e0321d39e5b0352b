/*
 * Each collect of the upstream flow goes through a new LastChapterFinishedCollector that wraps the
 * downstream collector, so the filtering happens separately for every collection.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of an object of the type: PlayerCallback.LastChapterFinished
 */
class LastChapterFinishedFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>)
    {
        flow.collect(LastChapterFinishedCollector(collector))
    }
}
