/*
 * Turns the steps of promo code activation into analytics events and hands each one to send. Each
 * of the three handlers maps the caller's location to a button location and starts a builder with
 * a category. It adds campaign context and a filter name only when the extra data supplies them,
 * then chains the shared and event-specific fields. Apart from the fixed category and product name
 * fields, the handlers keep no state between calls, so they can be called in any order.
 */
package ru.telvolin.books.metrics.events.common.category.promocode

import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.books.entity.pojo.promocodes.AdditionalDataModel
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.buttonLocation
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventContext
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.filterName
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.category.pokupka
import ru.telvolin.books.metrics.events.common.category.promocode.constants.PromoCodeButtonLocation
import ru.telvolin.books.metrics.events.common.category.promocode.constants.PromoCodeEventContent
import ru.telvolin.books.metrics.events.common.category.promocode.constants.PromoCodeFilterName
import ru.telvolin.books.metrics.events.common.category.promocode.constants.PromocodeEventLabel
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.StringProductName
import ru.telvolin.books.metrics.events.common.constants.toEventContext
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName

/**
 * Receives the analytics agents from the caller and exposes them through the agents property that
 * AnalyticEvents requires.
 */
class PromoCodeEventsDelegate(
    override val agents: List<AnalyticAgent>
) : PromoCodeAnalyticEvents {
    /**
     * Category shared by the tap and error events; the success event uses pokupka instead.
     */
    private val promocode = EventCategoryImpl("promokod")
    /**
     * Product name object reused by all three events.
     */
    private val promoCodeProductName = StringProductName("promokod")

    override fun onActivateClick(buttonLocation: PromoCodeLocation, analyticsDataModel: AdditionalDataModel?, promoCode: String) {
        // Because this when is used as an expression, it must cover every PromoCodeLocation. A new
        // location fails to compile until it is mapped here and in the two copies below.
        val location = when(buttonLocation) {
            PromoCodeLocation.MultiCard -> PromoCodeButtonLocation.Kartochka
            PromoCodeLocation.Profile -> PromoCodeButtonLocation.Profil
            PromoCodeLocation.ClientOffer -> PromoCodeButtonLocation.ClientOffer
        }
        val event = AnalyticEventBuilder().eventCategory(promocode)
        // Context is added only when both the data model and its utmCampaign are non-null. The
        // value this call returns is discarded, so it counts only through its effect on event.
        analyticsDataModel?.utmCampaign?.let { event.eventContext(it.toEventContext()) }
        // Only a codeType equal to the Kniga or Podpiska event string sets a filter name. A null
        // model, a null codeType or any other value leaves it unset without error.
        when (analyticsDataModel?.codeType) {
            PromoCodeFilterName.Kniga.event -> event.filterName(PromoCodeFilterName.Kniga)
            PromoCodeFilterName.Podpiska.event -> event.filterName(PromoCodeFilterName.Podpiska)
        }
        // The tap event carries PromoCode content, the ButtonTap action, the Primenit label and
        // the Interactions group, with productId derived from the entered code.
        send(
            event
                .productName(promoCodeProductName)
                .productId(promoCode.toProductId())
                .buttonLocation(location)
                .eventContent(PromoCodeEventContent.PromoCode)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(PromocodeEventLabel.Primenit)
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Builds the same base as onActivateClick, with the same category, context and filter rules,
     * but reports a rejection.
     */
    override fun onActivateError(buttonLocation: PromoCodeLocation, analyticsDataModel: AdditionalDataModel?, promoCode: String) {
        val location = when(buttonLocation) {
            PromoCodeLocation.MultiCard -> PromoCodeButtonLocation.Kartochka
            PromoCodeLocation.Profile -> PromoCodeButtonLocation.Profil
            PromoCodeLocation.ClientOffer -> PromoCodeButtonLocation.ClientOffer
        }
        val event = AnalyticEventBuilder().eventCategory(promocode)
        analyticsDataModel?.utmCampaign?.let { event.eventContext(it.toEventContext()) }
        when (analyticsDataModel?.codeType) {
            PromoCodeFilterName.Kniga.event -> event.filterName(PromoCodeFilterName.Kniga)
            PromoCodeFilterName.Podpiska.event -> event.filterName(PromoCodeFilterName.Podpiska)
        }
        // Unlike the tap event, this one sets no eventContent, and its action and label are
        // Rejected and Error.
        send(
            event
                .productName(promoCodeProductName)
                .productId(promoCode.toProductId())
                .buttonLocation(location)
                .eventAction(CommonEventAction.Rejected)
                .eventLabel(PromocodeEventLabel.Error)
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Reports a completed activation as a purchase conversion rather than a promocode interaction.
     */
    override fun onSuccessfulActivate(buttonLocation: PromoCodeLocation, analyticsDataModel: AdditionalDataModel?, promoCode: String) {
        val location = when(buttonLocation) {
            PromoCodeLocation.MultiCard -> PromoCodeButtonLocation.Kartochka
            PromoCodeLocation.Profile -> PromoCodeButtonLocation.Profil
            PromoCodeLocation.ClientOffer -> PromoCodeButtonLocation.ClientOffer
        }
        // Category pokupka here, so this event is grouped with purchases rather than with the
        // promocode category used by the other two.
        val event = AnalyticEventBuilder().eventCategory(pokupka)
        analyticsDataModel?.utmCampaign?.let { event.eventContext(it.toEventContext()) }
        when (analyticsDataModel?.codeType) {
            PromoCodeFilterName.Kniga.event -> event.filterName(PromoCodeFilterName.Kniga)
            PromoCodeFilterName.Podpiska.event -> event.filterName(PromoCodeFilterName.Podpiska)
        }
        // The label is always Podpiska, even when codeType selected the Kniga filter. The action
        // is Confirmed and the group is Conversions.
        send(
            event
                .productName(promoCodeProductName)
                .productId(promoCode.toProductId())
                .buttonLocation(location)
                .eventContent(PromoCodeEventContent.PromoCode)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(PromocodeEventLabel.Podpiska)
                .actionGroup(ActionGroup.Conversions)
                .productName("promokod".toProductName())
                .productId(promoCode.toProductId())
        )
    }

    /**
     * Declares an empty companion object, giving the class a Companion that companion extensions
     * can target.
     */
    companion object
}
