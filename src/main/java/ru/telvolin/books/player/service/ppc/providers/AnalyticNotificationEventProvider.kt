/*
 * Write side through which notification actions are pushed for analytics.
 */
package ru.telvolin.books.player.service.ppc.providers

public interface AnalyticNotificationEventProvider {
    public suspend fun emit(data: AnalyticNotificationEvent)
}
