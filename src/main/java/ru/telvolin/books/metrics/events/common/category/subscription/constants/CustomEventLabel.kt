/*
 * Wraps any string as an EventLabel, for labels not in the fixed enum.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

class CustomEventLabel(
    override val event: String
) : EventLabel
