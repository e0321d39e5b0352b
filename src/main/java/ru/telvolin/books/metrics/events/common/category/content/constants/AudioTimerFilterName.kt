/*
 * Defines the two filter-name values that an event can carry, each giving its sent string through
 * the FilterName interface.
 */
package ru.telvolin.books.metrics.events.common.category.content.constants

import ru.telvolin.books.metrics.events.common.constants.FilterName

enum class AudioTimerFilterName(override val event: String) : FilterName {
    Zagrushennoe(event = "zagruzhennoe"), Streaming(event = "streaming")
}
