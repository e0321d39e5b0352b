/*
 * Contract for one analytics backend: it is set up with the application, then receives plain,
 * timestamped or revenue events.
 */
package ru.telvolin.books.metrics

import android.app.Application
import ru.telvolin.books.metrics.utils.RevenueEventsBuilder

interface AnalyticAgent {
    fun create(application: Application)

    fun send(event: AnalyticEvent)

    fun sendSynchronisedEvent(event: AnalyticEvent, timestamp: Long)

    fun send(revenueBuilder: RevenueEventsBuilder)
}
