/*
 * Read side that exposes notification analytics events as a Flow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

public interface AnalyticNotificationObserveProvider {
    public val event: Flow<AnalyticNotificationEvent>
}
