/*
 * Reports a switch to horizontal orientation as one analytics event. Each call builds a new
 * AnalyticEventBuilder, fills in a fixed category, action, label, screen name and action group,
 * and hands it to send, which comes through AnalyticEvents. The agents list is the property that
 * interface requires.
 */
package ru.telvolin.books.metrics.events.common.category.orientation

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.category.orientation.constant.OrientationEventLabel
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.StringScreenName
import ru.telvolin.books.metrics.events.common.screenName

class OrientationEventsDelegate(override val agents: List<AnalyticAgent>) : OrientationAnalyticEvents {

    /**
     * Created once per delegate and reused on every call, so all events from this delegate carry
     * the category "screen".
     */
    private val orientationCategory = EventCategoryImpl("screen")

    /**
     * Has no parameters, so every call builds identical event content and the caller alone decides
     * when a change is reported.
     */
    override fun onOrientationHorizontalChange() {
        send(
            AnalyticEventBuilder()
                .eventCategory(orientationCategory)
                .eventAction(CommonEventAction.Orientation)
                .eventLabel(OrientationEventLabel.Horizontal)
                .screenName(StringScreenName("/perevorot"))
                .actionGroup(ActionGroup.Interactions)
        )
    }
}
