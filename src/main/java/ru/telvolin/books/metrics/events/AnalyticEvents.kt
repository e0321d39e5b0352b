package ru.telvolin.books.metrics.events

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.utils.RevenueEventsBuilder

interface AnalyticEvents {

    fun getAgents(): List<AnalyticAgent>

    /**
     * Lets implementers call send() on a builder without passing agents; each call reads
     * getAgents() again.
     */
    fun AnalyticEventBuilder.send() {
        send(agents = getAgents())
    }

    fun AnalyticEventBuilder.sendWithSinhronisedTimeStamp(timestamp: Long) {
        sendWithSinhronisedTimeStamp(getAgents(), timestamp)
    }

    fun RevenueEventsBuilder.send() {
        send(agents = getAgents())
    }
}
