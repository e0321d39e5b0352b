/*
 * Write side of the analytics event stream; emit may suspend.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

interface AnalyticsEventProvider {
    suspend fun emit(event: AnalyticsEvent)
}
