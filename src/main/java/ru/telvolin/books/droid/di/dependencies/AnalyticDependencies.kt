/*
 * Declares four analytics members that AppDependencies inherits: an agents creator and event
 * groups for orientation, session and the remote category, all required of AppComponent
 * implementations.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.metrics.AnalyticAgentsCreator
import ru.telvolin.books.metrics.events.common.category.orientation.OrientationAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.remote.WaterBaseConfigEvents
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents

interface AnalyticDependencies {

    val analyticAgentsCreator: AnalyticAgentsCreator

    val orientationAnalyticEvents: OrientationAnalyticEvents

    val sessionAnalyticEvents: SessionAnalyticEvents

    val waterBaseConfigEvents: WaterBaseConfigEvents
}
