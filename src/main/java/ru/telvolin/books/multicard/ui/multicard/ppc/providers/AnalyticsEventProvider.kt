/*
 * Write side for sending MultiCardAnalyticEvent values to analytics listeners.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface AnalyticsEventProvider {
    suspend fun emit(event: MultiCardAnalyticEvent)
}
