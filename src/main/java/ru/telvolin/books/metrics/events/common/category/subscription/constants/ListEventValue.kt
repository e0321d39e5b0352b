package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.EventValue

/**
 * Several texts in one value, joined like [OffersListEventValue]: "a" and "b" give "a__b".
 */
class ListEventValue(
    values: List<String>
) : EventValue {
    override val event: String = values.joinToString("__")
}
