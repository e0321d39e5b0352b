/*
 * Context strings for reader analytics events, exposed through the event property.
 */
package ru.telvolin.books.metrics.events.common.category.reader.constants

import ru.telvolin.books.metrics.events.common.constants.EventContext

internal enum class ReaderEventContext(override val event: String) : EventContext {

    Epub("epub"),
    Pdf("pdf"),
    TapBar("tapbar"),
    Soderzhanie("soderzhanie"),
    /**
     * Same string as QuotesEventLabel.ActionSheet, though that constant is used as a label rather
     * than a context.
     */
    ActionSheet("action_sheet"),
    Tap("tap"),
    Swipe("swipe");
}
