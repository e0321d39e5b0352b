/*
 * Passes emitted analytics events into a FlowType.EVENT KotlinFlow and exposes its observe view.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

internal class AnalyticsProvider : AnalyticsObserveProvider, AnalyticsEventProvider {
    override val state: Flow<AnalyticsEvent>
    private val privateState: KotlinFlow<AnalyticsEvent> = flow(FlowType.EVENT)

    init {
        // observe runs once, so every reader of state gets the same Flow.
        state = privateState.observe()
    }

    override suspend fun emit(event: AnalyticsEvent) {
        privateState.emit(event)
    }
}
