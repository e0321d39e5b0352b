/*
 * Passes subscription analytics events from emit to collectors of analyticFlow through one shared
 * flow built by flow(FlowType.LISTENER).
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

internal class AnalyticsCommandProvider : AnalyticsCommandEventProvider, AnalyticsCommandObserveProvider {

    private val privateFlow: KotlinFlow<SubscriptionAnalyticEvent> = flow(FlowType.LISTENER)

    override suspend fun emit(event: SubscriptionAnalyticEvent) {
        privateFlow.emit(event)
    }

    /**
     * Each read calls observe() again, so what a collector receives follows the LISTENER flow
     * type.
     */
    override val analyticFlow: Flow<SubscriptionAnalyticEvent>
        get() = privateFlow.observe()
}
