/*
 * Turns parallel-reading user actions into analytics events. Every method starts a fresh
 * AnalyticEventBuilder, sets category, action, label and action group, adds product fields
 * converted from the MediaContent, and passes the builder to send from AnalyticEvents. Three
 * category objects are built once per delegate and shared by the methods. chitalka is used for the
 * entry tap, scaner for scan start and outcome, and parallelnoe_chtenie for the full-access
 * buttons. No state is kept between calls, so the methods can be called in any order.
 */
package ru.telvolin.books.metrics.events.common.category.parallelReading

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingErrorType
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.cd1
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.productCatalog
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.category.parallelReading.constants.ParallelReadingEventContent
import ru.telvolin.books.metrics.events.common.category.parallelReading.constants.ParallelReadingEventLabel
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderCD1
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.toProductCatalog
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName

class ParallelReadingEventsDelegate(override val agents: List<AnalyticAgent>) : ParallelReadingAnalyticsEvents {

    /**
     * Category used only by parallelReadingClick.
     */
    private val chitalka = EventCategoryImpl("chitalka")

    /**
     * Category shared by scanerSuccess, scanerError, takePhotoClick and openGalleryClick.
     */
    private val scaner = EventCategoryImpl("scaner")

    /**
     * Category shared by onFullClick and onLoginClick, which differ only in event content.
     */
    private val parallelnoeСhtenie = EventCategoryImpl("parallelnoe_chtenie")

    /**
     * Sends the chitalka element tap labelled Scaner, the only event in this delegate that sets
     * cd1.
     */
    override fun parallelReadingClick(content: MediaContent, isFull: Boolean) {
        // Example: isFull = true gives ReaderCD1.Polnyi, and isFull = false gives
        // ReaderCD1.Oznakomitelnyi.
        val cd = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi

        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ParallelReadingEventLabel.Scaner)
                .cd1(cd)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Sends a Confirmed event with the Success label and full product fields; unlike scanerError
     * it sets no event content.
     */
    override fun scanerSuccess(content: MediaContent) {

        send(
            AnalyticEventBuilder()
                .eventCategory(scaner)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(ParallelReadingEventLabel.Success)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Sends a Rejected event with the Raspoznavanie label, recording the error kind as event
     * content.
     */
    override fun scanerError(content: MediaContent, errorType: ParallelReadingErrorType) {
        // The when is an expression with no else branch, so it must cover every
        // ParallelReadingErrorType value, and adding a value stops compilation until it is mapped
        // here. Mapping: FIND_TEXT gives Page, SCAN gives Text, UNKNOWN gives Unknown.
        val errorContent = when (errorType) {
            ParallelReadingErrorType.FIND_TEXT -> ParallelReadingEventContent.Page
            ParallelReadingErrorType.SCAN -> ParallelReadingEventContent.Text
            ParallelReadingErrorType.UNKNOWN -> ParallelReadingEventContent.Unknown
        }

        send(
            AnalyticEventBuilder()
                .eventCategory(scaner)
                .eventAction(CommonEventAction.Rejected)
                .eventLabel(ParallelReadingEventLabel.Raspoznavanie)
                .eventContent(errorContent)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Sends a ButtonTap with label Start and content Photo. It matches openGalleryClick except for
     * the content, and these two are the only events here that carry product id and name but no
     * catalog.
     */
    override fun takePhotoClick(content: MediaContent) {

        send(
            AnalyticEventBuilder()
                .eventCategory(scaner)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(ParallelReadingEventLabel.Start)
                .eventContent(ParallelReadingEventContent.Photo)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
        )
    }

    /**
     * Same event as takePhotoClick but with content Gallery, so the two start buttons are told
     * apart only by event content.
     */
    override fun openGalleryClick(content: MediaContent) {

        send(
            AnalyticEventBuilder()
                .eventCategory(scaner)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(ParallelReadingEventLabel.Start)
                .eventContent(ParallelReadingEventContent.Gallery)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
        )
    }

    /**
     * Sends the PoluchitPolnyiDostup button tap with content Pokupka and full product fields;
     * onLoginClick sends the same event with content Avtorizaciya.
     */
    override fun onFullClick(content: MediaContent) {
        send(
            AnalyticEventBuilder()
                .eventCategory(parallelnoeСhtenie)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(ParallelReadingEventLabel.PoluchitPolnyiDostup)
                .eventContent(ParallelReadingEventContent.Pokupka)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Twin of onFullClick in which only the event content Avtorizaciya differs, so a change to the
     * shared fields has to be made in both.
     */
    override fun onLoginClick(content: MediaContent) {
        send(
            AnalyticEventBuilder()
                .eventCategory(parallelnoeСhtenie)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(ParallelReadingEventLabel.PoluchitPolnyiDostup)
                .eventContent(ParallelReadingEventContent.Avtorizaciya)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }
}
