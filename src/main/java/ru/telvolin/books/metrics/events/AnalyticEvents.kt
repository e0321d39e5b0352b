/*
 * Gives event interfaces a shared list of analytics agents and helpers that hand an event builder
 * or revenue builder to that list. The extension forms let implementers write builder.send()
 * inside their own methods. The parameter forms also accept another agent list, which defaults to
 * agents.
 */
package ru.telvolin.books.metrics.events

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.utils.RevenueEventsBuilder

interface AnalyticEvents {

    val agents: List<AnalyticAgent>

    /**
     * Lets implementers call send() on a builder without passing agents; each call reads
     * agents again.
     */
    fun AnalyticEventBuilder.send() {
        send(agents = agents)
    }

    /**
     * Same as send(), but passes the caller's timestamp along with the agents, so the event goes
     * out with that time.
     */
    fun AnalyticEventBuilder.sendWithSinhronisedTimeStamp(timestamp: Long) {
        sendWithSinhronisedTimeStamp(agents, timestamp)
    }

    fun RevenueEventsBuilder.send() {
        send(agents = agents)
    }

    fun send(event: AnalyticEventBuilder, agents: List<AnalyticAgent> = this.agents) {
        event.send(agents)
    }

    fun send(revenue: RevenueEventsBuilder, agents: List<AnalyticAgent> = this.agents) {
        revenue.send(agents)
    }

    /**
     * The timestamp comes before the agents here, but the builder call takes the agents first.
     */
    fun sendWithSinhronisedTimeStamp(event: AnalyticEventBuilder, timestamp: Long, agents: List<AnalyticAgent> = this.agents) {
        event.sendWithSinhronisedTimeStamp(agents, timestamp)
    }
}
