/*
 * Turns a curtain tile tap into one analytics event for the agents supplied at construction. The
 * screen type is first mapped to a content value. A builder is then filled with the curtain
 * category, the element-tap action, the tile label, that content and the interactions group. The
 * result goes to send, which comes from the AnalyticEvents contract, so delivery to each agent
 * happens there.
 */
package ru.telvolin.books.metrics.events.common.category.curtain

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.category.curtain.constants.CurtainEventContent
import ru.telvolin.books.metrics.events.common.category.curtain.constants.CurtainEventLabel
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl

class CurtainEventsDelegate(
    override val agents: List<AnalyticAgent>
) : CurtainAnalyticEvents {

    /**
     * Created once per delegate and reused by every tap, so all curtain events share one category
     * object and its string.
     */
    private val curtainCategory = EventCategoryImpl("shtorka")

    override fun onCurtainItemTap(curtainOpenScreenType: CurtainOpenScreenType) {
        // The when has no else branch and covers every enum constant. Adding a
        // CurtainOpenScreenType constant therefore fails to compile until it gets a mapping here.
        // For example, PRESS yields Press, which sends "pressa".
        val curtainContent: CurtainEventContent = when (curtainOpenScreenType) {
            CurtainOpenScreenType.BOOKS -> CurtainEventContent.Knigi
            CurtainOpenScreenType.AUDIO -> CurtainEventContent.Audio
            CurtainOpenScreenType.PODCASTS -> CurtainEventContent.Podcasts
            CurtainOpenScreenType.FREE -> CurtainEventContent.Besplatno
            CurtainOpenScreenType.ORIGINALS -> CurtainEventContent.Originals
            CurtainOpenScreenType.EXCLUSIVE -> CurtainEventContent.Exclusive
            CurtainOpenScreenType.PRESS -> CurtainEventContent.Press
            CurtainOpenScreenType.COMICS -> CurtainEventContent.Comics
        }
        // One event goes out per tap. Only the content changes between calls, and the label is
        // Plitka on every one.
        send(
            AnalyticEventBuilder()
                .eventCategory(curtainCategory)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(CurtainEventLabel.Plitka)
                .eventContent(curtainContent)
                .actionGroup(ActionGroup.Interactions)
        )
    }
}
