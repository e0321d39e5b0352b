/*
 * Exposes a RoadMapEvent stream as a flow of ResumeSubscribeProcess values. Each call to collect
 * collects the source stream anew, through a fresh ResumeSubscribeCollector that wraps the
 * caller's collector.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.subscription.roadmap.RoadMapEvent

internal class ResumeSubscribeFlow(
    private val subscribeStream: Flow<RoadMapEvent>,
) : Flow<ResumeSubscribeProcess> {
    override suspend fun collect(collector: FlowCollector<ResumeSubscribeProcess>) {
        subscribeStream.collect(ResumeSubscribeCollector(collector))
    }
}
