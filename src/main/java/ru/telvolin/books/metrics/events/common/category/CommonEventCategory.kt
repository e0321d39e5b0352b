/*
 * Holds one public event category constant that is shared outside any delegate.
 */
package ru.telvolin.books.metrics.events.common.category

import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl

public val pokupka: EventCategoryImpl = EventCategoryImpl("pokupka")
