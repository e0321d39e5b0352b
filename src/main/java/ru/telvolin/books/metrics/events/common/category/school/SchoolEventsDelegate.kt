/*
 * Maps school-subscription and textbook-reader actions onto analytics events. Each method builds
 * one event with a fresh AnalyticEventBuilder chain ending in send(). Class picks and subscription
 * taps go under the shkola category as interactions. Purchase outcomes go under pokupka as
 * conversions with price, product name and id. Reader openings go under chitalka with a button
 * location, a cd1 value chosen from isFull, a timestamped context id and the book's product
 * fields. Apart from the two category objects, the delegate keeps no state between calls.
 */
package ru.telvolin.books.metrics.events.common.category.school

import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.buttonLocation
import ru.telvolin.books.metrics.events.common.cd1
import ru.telvolin.books.metrics.events.common.category.pokupka
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReaderContentType
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderButtonLocation
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderCD1
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderEventLabel
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderFilterName
import ru.telvolin.books.metrics.events.common.category.school.constants.SchoolEventLabel
import ru.telvolin.books.metrics.events.common.category.school.constants.SchoolPaymentType
import ru.telvolin.books.metrics.events.common.category.school.constants.public_.SchoolSubscriptionPaymentType
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonButtonLocation
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.CommonEventContent
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.toEventContent
import ru.telvolin.books.metrics.events.common.constants.toEventContext
import ru.telvolin.books.metrics.events.common.constants.toEventValue
import ru.telvolin.books.metrics.events.common.constants.toProductCatalog
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventContext
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.eventValue
import ru.telvolin.books.metrics.events.common.filterName
import ru.telvolin.books.metrics.events.common.paymentType
import ru.telvolin.books.metrics.events.common.productCatalog
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName

class SchoolEventsDelegate(
    override val agents: List<AnalyticAgent>,
) : SchoolAnalyticEvents {

    /**
     * Category objects are created once per delegate instance and reused by every event that names
     * them.
     */
    private val shkola = EventCategoryImpl("shkola")
    private val chitalka = EventCategoryImpl("chitalka")

    /**
     * Sends classNumber unchanged as event content and marks the tap as coming from a pop-up,
     * which buyClassSubscriptionClick does not do.
     */
    override fun chooseSchoolClassClick(classNumber: String) {
        AnalyticEventBuilder()
            .eventCategory(shkola)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(SchoolEventLabel.Vybrat)
            .eventContent(classNumber.toEventContent())
            .buttonLocation(CommonButtonLocation.PopUp)
            .actionGroup(ActionGroup.Interactions)
            .send()
    }

    /**
     * Same category, tap action and content as chooseSchoolClassClick, but with the subscription
     * label and no button location.
     */
    override fun buyClassSubscriptionClick(classNumber: String) {
        AnalyticEventBuilder()
            .eventCategory(shkola)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(SchoolEventLabel.OplatitAbonimentNaKlass)
            .eventContent(classNumber.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .send()
    }

    /**
     * Success and failure both produce one event; only the action and the presence of a price
     * differ. Product name and id come from the class and subscription, e.g. classNumber "5" with
     * subscriptionId 42 gives product name "5_klass" and product id 42.
     */
    override fun onBuySubscriptionResult(
        isSuccess: Boolean,
        classNumber: String,
        subscriptionPrice: Int,
        subscriptionId: Int,
        paymentPlace: SchoolSubscriptionPaymentType?,
    ) {
        // Only Card and Account map to a payment type; anything else, including a null
        // paymentPlace, gives null, which is still passed to paymentType below.
        val schoolPaymentType = when (paymentPlace) {
            SchoolSubscriptionPaymentType.Card -> SchoolPaymentType.BankovskayaKarta
            SchoolSubscriptionPaymentType.Account -> SchoolPaymentType.LicevoiShcet
            else -> null
        }

        val action = if (isSuccess) {
            CommonEventAction.Confirmed
        } else {
            CommonEventAction.Rejected
        }
        AnalyticEventBuilder()
            .eventCategory(pokupka)
            .eventAction(action)
            .eventLabel(SchoolEventLabel.AbonementUchebnikov)
            .apply {
                // The price is attached only on success; e.g. a successful purchase at 299 sends
                // event value "299", while a failed one carries no value at all.
                if (isSuccess) eventValue(subscriptionPrice.toString().toEventValue())
            }
            .productName("${classNumber}_klass".toProductName())
            .productId(subscriptionId.toProductId())
            .actionGroup(ActionGroup.Conversions)
            .paymentType(schoolPaymentType)
            .send()
    }

    /**
     * The action, content, filter name and action group are fixed on every call; only the
     * location, the isFull flag, the book and additionalParams vary between reader openings.
     */
    override fun onOpenReader(
        content: BaseSchoolBook,
        isFull: Boolean,
        location: ReaderLocation,
        readerContentType: ReaderContentType,
        additionalParams: Map<String, String>,
    ) {
        // This when is used as a value and has no else, so it compiles only while every
        // ReaderLocation case is mapped; a new location must be added here.
        val readerButtonLocation = when (location) {
            ReaderLocation.MultiCard -> ReaderButtonLocation.Multikartochka
            ReaderLocation.Widget -> ReaderButtonLocation.Widget
            ReaderLocation.Quotes -> ReaderButtonLocation.Citati
            ReaderLocation.LastSession -> ReaderButtonLocation.LastSession
            ReaderLocation.ParallelReading -> ReaderButtonLocation.ParallelReading
        }

        // isFull true selects Polnyi for cd1, and false selects Oznakomitelnyi.
        val readerModificationType = if (isFull) {
            ReaderCD1.Polnyi
        } else ReaderCD1.Oznakomitelnyi

        // The context id joins wall-clock milliseconds with the book id; e.g. time 1000 and book
        // id 123 give "1000_123". Two openings of the same book therefore get different ids unless
        // they fall in the same millisecond.
        val contextId = "${System.currentTimeMillis()}_${content.id}"

        // additionalParams are added after the fixed reader fields and before the product fields,
        // so the chain order decides where caller-supplied pairs sit among the builder calls.
        AnalyticEventBuilder()
            .eventCategory(chitalka)
            .eventAction(CommonEventAction.Confirmed)
            .eventLabel(ReaderEventLabel.OtkrytieChitalki)
            .cd1(readerModificationType)
            .buttonLocation(readerButtonLocation)
            .eventContent(CommonEventContent.Uchebnik)
            .eventContext(contextId.toEventContext())
            .filterName(ReaderFilterName.Pdf)
            .addAll(additionalParams)
            .actionGroup(ActionGroup.Conversions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog())
            .send()
    }
}
