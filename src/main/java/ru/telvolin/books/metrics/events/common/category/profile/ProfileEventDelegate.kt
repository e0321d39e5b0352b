/*
 * Implements the profile analytics hooks: each one builds an event with AnalyticEventBuilder and
 * hands it to send, which the class gets from AnalyticEvents. Both methods use one shared category
 * value and set the category, action, group and label through extension functions.
 */
package ru.telvolin.books.metrics.events.common.category.profile

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.category.profile.constants.ProfileEventLabel
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl

/**
 * agents overrides the property that AnalyticEvents declares and is stored as passed in.
 */
class ProfileEventDelegate(
    override val agents: List<AnalyticAgent>
) : ProfileAnalyticEvent {

    /**
     * Created once per delegate and reused by both methods, so every profile event carries the
     * same category string.
     */
    private val profileEventCategory = EventCategoryImpl("profil")

    override fun onProfileScreenOpen() {
        send(
            AnalyticEventBuilder()
                .eventCategory(profileEventCategory)
                .eventAction(CommonEventAction.Show)
                .actionGroup(ActionGroup.NonInteractions)
                .eventLabel(ProfileEventLabel.Profil)
        )
    }

    /**
     * Unlike onProfileScreenOpen, this calls eventLabel before actionGroup and marks the event as
     * an interaction, not a non-interaction.
     */
    override fun onAllServicesClicked() {
        send(
            AnalyticEventBuilder()
                .eventCategory(profileEventCategory)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(ProfileEventLabel.VseServisi)
                .actionGroup(ActionGroup.Interactions)
        )
    }
}
