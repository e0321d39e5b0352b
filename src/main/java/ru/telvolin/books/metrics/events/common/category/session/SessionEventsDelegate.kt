/*
 * Reports app-launch analytics. onOpenApp sends a session-start event right away. Launch timing
 * needs fixateAppStartTime first and onScreenLoaded after it; the two calls share startTimeMillis.
 * onScreenLoaded sends an "app" category event with the elapsed milliseconds and the loaded screen
 * type, then clears the start time, so each fixation gives at most one timing event. Each event is
 * built with AnalyticEventBuilder and handed to send.
 */
package ru.telvolin.books.metrics.events.common.category.session

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.eventValue
import ru.telvolin.books.metrics.events.common.screenName
import ru.telvolin.books.metrics.events.common.category.session.constants.SessionContentEvent
import ru.telvolin.books.metrics.events.common.category.session.constants.SessionEventLabel
import ru.telvolin.books.metrics.events.common.category.session.constants.SessionEventName
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.StringScreenName
import ru.telvolin.books.metrics.events.common.constants.toEventValue

class SessionEventsDelegate(
    override val agents: List<AnalyticAgent>
) : SessionAnalyticEvents {

    /**
     * Null means no measurement is pending, and onScreenLoaded sends nothing while it is null.
     * fixateAppStartTime sets it, and onScreenLoaded clears it after one timing event.
     */
    private var startTimeMillis: Long? = null

    /**
     * The open-app event uses the "session" category; the launch-timing event uses the "app"
     * category.
     */
    private val session = EventCategoryImpl("session")
    private val appCategory = EventCategoryImpl("app")

    /**
     * Sends every time and never touches startTimeMillis, so it is independent of the timing pair.
     * It is the only event here built with a named event.
     */
    override fun onOpenApp() {
        send(
            AnalyticEventBuilder(SessionEventName.SessionStartOpenApp.event)
                .eventCategory(session)
                .eventAction(CommonEventAction.Start)
                .eventLabel(SessionEventLabel.OpenApp)
                .actionGroup(ActionGroup.NonInteractions)
                .screenName(StringScreenName("/session_start"))
        )
    }

    /**
     * Calling this again before a screen loads overwrites the earlier start, so time is measured
     * from the latest call. It uses the wall clock.
     */
    override fun fixateAppStartTime() {
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onScreenLoaded(loadedScreen: LoadedScreenType) {
        // Example: a start of 1000 and a current time of 1850 give the event value "850". If the
        // clock moved backwards, the negative difference is clamped to 0.
        startTimeMillis?.let { startTime ->
            val loadTime = (System.currentTimeMillis() - startTime).coerceAtLeast(0)
            send(
                AnalyticEventBuilder()
                    .eventCategory(appCategory)
                    .eventAction(CommonEventAction.Confirmed)
                    .eventLabel(SessionEventLabel.Zapusk)
                    .eventValue(loadTime.toString().toEventValue())
                    .eventContent(loadedScreen.toEventContent())
                    .actionGroup(ActionGroup.NonInteractions)
            )
            // After this, a second onScreenLoaded without a new fixation sends nothing. For
            // example, Feed loading after FirstEnter is not timed.
            startTimeMillis = null
        }

    }

    /**
     * The when has no else branch, so adding a LoadedScreenType constant fails to compile until it
     * is mapped here.
     */
    private fun LoadedScreenType.toEventContent() = when (this) {
        LoadedScreenType.FirstEnter -> SessionContentEvent.PerviyVhod
        LoadedScreenType.Feed -> SessionContentEvent.Feed
        LoadedScreenType.ChildFeed -> SessionContentEvent.ChildFeed
    }
}
