/*
 * Feeds MultiCardAnalyticEvent values from emit into one private KotlinFlow and hands them out
 * through analyticFlow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

@StabilityInferred(parameters = 0)
class AnalyticsProvider : AnalyticsEventProvider, AnalyticsObserveProvider {

    private val privateFlow: KotlinFlow<MultiCardAnalyticEvent> = flow(FlowType.LISTENER)

    override suspend fun emit(event: MultiCardAnalyticEvent) {
        privateFlow.emit(event)
    }

    /**
     * Each read of analyticFlow calls observe again on the same private flow rather than returning
     * a stored Flow.
     */
    override val analyticFlow: Flow<MultiCardAnalyticEvent>
        get() = privateFlow.observe()
}
