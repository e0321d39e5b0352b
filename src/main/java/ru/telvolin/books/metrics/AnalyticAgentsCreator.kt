/*
 * Initialises every agent in the list with the application, in list order.
 */
package ru.telvolin.books.metrics

import android.app.Application

class AnalyticAgentsCreator(private val analyticAgent: List<AnalyticAgent>) {

    fun create(application: Application) {
        analyticAgent.forEach { it.create(application) }
    }
}
