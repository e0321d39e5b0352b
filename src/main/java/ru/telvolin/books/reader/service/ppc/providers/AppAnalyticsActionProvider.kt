/*
 * Write side for analytics: producers send one AppAnalyticsEvent per suspending emit call.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface AppAnalyticsActionProvider {

    suspend fun emit(event: AppAnalyticsEvent)
}
