/*
 * Adds chainable setters and getters for the analytics parameters of an AnalyticEvent. Each setter
 * writes one named key through the event's add, addUri or addWithPunctuations. It takes the string
 * from the constant's event property and returns the same receiver typed as T, so a chain started
 * on a concrete builder keeps that type up to its final send. The public properties read those
 * keys back from params, so the getter returns whatever the matching setter wrote.
 */
package ru.telvolin.books.metrics.events.common

import ru.telvolin.books.metrics.AnalyticEvent
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.ButtonLocation
import ru.telvolin.books.metrics.events.common.constants.CD1
import ru.telvolin.books.metrics.events.common.constants.EventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategory
import ru.telvolin.books.metrics.events.common.constants.EventContent
import ru.telvolin.books.metrics.events.common.constants.EventContext
import ru.telvolin.books.metrics.events.common.constants.EventLabel
import ru.telvolin.books.metrics.events.common.constants.EventValue
import ru.telvolin.books.metrics.events.common.constants.FilterName
import ru.telvolin.books.metrics.events.common.constants.PaymentType
import ru.telvolin.books.metrics.events.common.constants.Position
import ru.telvolin.books.metrics.events.common.constants.ProductCatalog
import ru.telvolin.books.metrics.events.common.constants.ProductId
import ru.telvolin.books.metrics.events.common.constants.ProductName
import ru.telvolin.books.metrics.events.common.constants.ScreenName
import ru.telvolin.books.metrics.events.common.constants.toScreenName

/**
 * T is the caller's concrete event type, so AnalyticEventBuilder().eventCategory(...) still
 * returns an AnalyticEventBuilder and later calls such as send() stay available.
 */
internal fun <T: AnalyticEvent> T.eventCategory(category: EventCategory): T {
    add("eventCategory", category.event)
    return this
}

/**
 * Returns the raw value stored by eventCategory, or null if that key was never written.
 */
public val AnalyticEvent.eventCategory: String? get() = params["eventCategory"] as String?

internal fun <T: AnalyticEvent> T.eventAction(action: EventAction): T {
    add("eventAction", action.event)
    return this
}

public val AnalyticEvent.eventAction: String? get() = params["eventAction"]

internal fun <T: AnalyticEvent> T.eventLabel(label: EventLabel): T {
    add("eventLabel", label.event)
    return this
}

public val AnalyticEvent.eventLabel: String? get() = params["eventLabel"]

internal fun <T: AnalyticEvent> T.eventValue(value: EventValue): T {
    add("eventValue", value.event)
    return this
}

internal fun <T: AnalyticEvent> T.actionGroup(actionGroup: ActionGroup): T {
    add("actionGroup", actionGroup.event)
    return this
}

/**
 * A null payment type is handed to add as a null value; what is kept in that case is decided by
 * AnalyticEvent.add.
 */
internal fun <T: AnalyticEvent> T.paymentType(paymentType: PaymentType?): T {
    add("paymentType", paymentType?.event)
    return this
}

internal fun <T: AnalyticEvent> T.eventContent(content: EventContent): T {
    add("eventContent", content.event)
    return this
}

internal fun <T: AnalyticEvent> T.eventContext(context: EventContext): T {
    add("eventContext", context.event)
    return this
}

internal fun <T: AnalyticEvent> T.buttonLocation(buttonLocation: ButtonLocation): T {
    add("buttonLocation", buttonLocation.event)
    return this
}

/**
 * The key is written in upper case, unlike the keys of the other setters.
 */
internal fun <T: AnalyticEvent> T.cd1(cd1: CD1): T {
    add("CD1", cd1.event)
    return this
}

internal fun <T: AnalyticEvent> T.filterName(filterName: FilterName): T {
    add("filterName", filterName.event)
    return this
}

internal fun <T: AnalyticEvent> T.productName(productName: ProductName?): T {
    add("productName", productName?.event)
    return this
}

/**
 * Writes the same key as productName but goes through addUri instead of add; ContentEventsDelegate
 * uses it only for article links.
 */
internal fun <T: AnalyticEvent> T.productNameUri(productName: ProductName?): T {
    addUri("productName", productName?.event)
    return this
}

internal fun <T: AnalyticEvent> T.productId(productId: ProductId): T {
    add("productId", productId.event)
    return this
}

internal fun <T: AnalyticEvent> T.screenName(screenName: ScreenName): T {
    add(
        key = "screenName",
        value = screenName.event
    )
    return this
}

/**
 * The key stored on the event is "prCat", not the function name.
 */
internal fun <T: AnalyticEvent> T.productCatalog(productCatalog: ProductCatalog): T {
    add("prCat", productCatalog.event)
    return this
}

/**
 * The position is stored under the "readingPercent" key.
 */
internal fun <T: AnalyticEvent> T.position(position: Position): T {
    add("readingPercent", position.event)
    return this
}

/**
 * Takes a ready-made string and stores it through addWithPunctuations rather than add, the same
 * path that abVariant uses.
 */
internal fun <T: AnalyticEvent> T.abName(abNames: String): T {
    addWithPunctuations("abName", abNames)
    return this
}

internal fun <T: AnalyticEvent> T.abVariant(abVariants: String): T {
    addWithPunctuations("abVariant", abVariants)
    return this
}

/**
 * Round-trips the stored value through toScreenName and back to its event string; unlike
 * getScreenName, a blank value is still passed to toScreenName.
 */
public val AnalyticEvent.screenName: String? get() {
    return params["screenName"]?.toScreenName()?.event
}

/**
 * The screen the event was built for, or null when it names none.
 */
public fun AnalyticEvent.getScreenName(): ScreenName? =
    params["screenName"]?.takeIf { it.isNotBlank() }?.toScreenName()
