/*
 * Read side that exposes MultiCardAnalyticEvent values as a Flow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface AnalyticsObserveProvider {
    val analyticFlow: Flow<MultiCardAnalyticEvent>
}
