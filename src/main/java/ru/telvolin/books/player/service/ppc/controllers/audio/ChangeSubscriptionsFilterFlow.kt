/*
 * Turns a nullable content flow into a flow of audio items by collecting it through
 * ChangeSubscriptionsFilterCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class ChangeSubscriptionsFilterFlow(
    private val unsafeTransform: Flow<ContentData?>,
) : Flow<ContentData.Audio> {
    override suspend fun collect(collector: FlowCollector<ContentData.Audio>) {
        // Each call to collect collects the source again.
        unsafeTransform.collect(ChangeSubscriptionsFilterCollector(collector))
    }
}
