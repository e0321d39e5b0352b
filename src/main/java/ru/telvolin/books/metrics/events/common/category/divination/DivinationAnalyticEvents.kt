/*
 * Declares one hook for a book tap, which takes no arguments, on top of AnalyticEvents.
 */
package ru.telvolin.books.metrics.events.common.category.divination

import ru.telvolin.books.metrics.events.AnalyticEvents

interface DivinationAnalyticEvents : AnalyticEvents {
    fun onDivinationBookTap()
}
