/*
 * Declares the analytics contract for reporting remote-config A/B test assignments as one event.
 */
package ru.telvolin.books.metrics.events.common.category.remote

import ru.telvolin.books.metrics.events.AnalyticEvents

interface WaterBaseConfigEvents : AnalyticEvents {

    fun waterBaseAllTests(allTest: Map<String, String>)
}
