/*
 * Builds and sends analytics events in the media category for content progress, reading time and
 * article opening. Each method fills a fresh AnalyticEventBuilder with the shared category, the
 * Confirmed action, a MediaEventLabel, an action group and the product id and name, then hands it
 * to send from AnalyticEvents. The reading-time and article-open events also carry an event
 * context made from the session start time and the id, built the same way in both, so the two
 * events for one session and item share that context.
 */
package ru.telvolin.books.metrics.events.common.category.media

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContext
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.eventValue
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.category.media.constants.MediaEventLabel
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.StringEventContext
import ru.telvolin.books.metrics.events.common.constants.StringEventValue
import ru.telvolin.books.metrics.events.common.constants.StringProductId
import ru.telvolin.books.metrics.events.common.constants.StringProductName
import ru.telvolin.books.metrics.events.common.constants.toEventContext
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName

class MediaEventsDelegate(override val agents: List<AnalyticAgent>) : MediaAnalyticEvents {

    /**
     * One category instance reused by all three methods, so every event from this class is tagged
     * media.
     */
    private val mediaCategory = EventCategoryImpl("media")

    /**
     * Passes percent through unchanged as the event value, with no parsing or range check, marks
     * the event as a non-interaction and sets no event context.
     */
    override fun sendProgressPercent(
        percent: String,
        name: String,
        id: Int
    ) {
        send(
            AnalyticEventBuilder()
                .eventCategory(mediaCategory)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(MediaEventLabel.Glubina)
                .eventValue(StringEventValue(percent))
                .actionGroup(ActionGroup.NonInteractions)
                .productId(id.toProductId())
                .productName(name.toProductName())
        )
    }

    /**
     * The event value is seconds as a decimal string, for example 90 becomes "90"; like progress,
     * this event is a non-interaction.
     */
    override fun sendReadingTime(
        id: Int,
        name: String,
        seconds: Int,
        startSessionTime: Long
    ) {
        // Joins session start and id with an underscore, for example 1000 and 7 give "1000_7";
        // openArticle builds the same string, so both events for one session and id carry the same
        // context.
        val context = "${startSessionTime}_$id"
        send(
            AnalyticEventBuilder()
                .eventCategory(mediaCategory)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(MediaEventLabel.Timer)
                .eventValue(StringEventValue(seconds.toString()))
                .actionGroup(ActionGroup.NonInteractions)
                .productId(id.toProductId())
                .productName(name.toProductName())
                .eventContext(context.toEventContext())
        )
    }

    /**
     * Unlike the other two methods, this sets no event value and marks the event as an
     * interaction.
     */
    override fun openArticle(
        id: Int,
        name: String,
        startSessionTime: Long
    ) {
        val context = "${startSessionTime}_$id"
        send(
            AnalyticEventBuilder()
                .eventCategory(mediaCategory)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(MediaEventLabel.OtkrytieStatii)
                .actionGroup(ActionGroup.Interactions)
                .productId(id.toProductId())
                .productName(name.toProductName())
                .eventContext(context.toEventContext())
        )
    }
}
