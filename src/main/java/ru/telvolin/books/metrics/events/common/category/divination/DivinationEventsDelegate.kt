/*
 * Reports a book tap as one analytics event through send, using the agents given at construction.
 * The category, element-tap action, Predskazanie label and interactions group are fixed. Because
 * no content is set, each call produces the same event.
 */
package ru.telvolin.books.metrics.events.common.category.divination

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.category.divination.constants.DivinationEventLabel
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl

class DivinationEventsDelegate(
    override val agents: List<AnalyticAgent>
) : DivinationAnalyticEvents {

    /**
     * Built once per delegate and reused for every tap event this delegate sends.
     */
    private val divinationCategory = EventCategoryImpl("gadanie")

    override fun onDivinationBookTap() {
        // Unlike the curtain delegate, this builder gets no eventContent call, so the event
        // carries only category, action, label and group.
        send(
            AnalyticEventBuilder()
                .eventCategory(divinationCategory)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(DivinationEventLabel.Predskazanie)
                .actionGroup(ActionGroup.Interactions)
        )
    }
}
