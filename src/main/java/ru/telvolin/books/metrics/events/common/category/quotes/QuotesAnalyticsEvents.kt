/*
 * Declares the analytics callbacks for quote and note actions on top of AnalyticEvents, leaving
 * how each is reported to implementations. Most methods take the content involved together with an
 * OpenFrom origin or Boolean flags.
 */
package ru.telvolin.books.metrics.events.common.category.quotes

import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.metrics.events.AnalyticEvents

interface QuotesAnalyticsEvents : AnalyticEvents {

    fun openQuote(content: CommonContent, isInReader: Boolean)
    fun onAddNoteClicked(content: CommonContent)
    /**
     * Only method accepting null content, and its isFull flag may also be null.
     */
    fun onCopyClicked(content: CommonContent?, openFrom: OpenFrom, isFull: Boolean?)
    fun shareQuote(content: CommonContent, openFrom: OpenFrom)
    fun deleteQuote(content: CommonContent, openFrom: OpenFrom)
    fun onSaveNoteClicked(content: CommonContent)
    fun onRemoveAllQuotes(content: CommonContent)
    fun onNoteDeleted(content: CommonContent, openFrom: OpenFrom)
    fun onOpenNotes(content: CommonContent)
    fun onQuoteTabClicked(content: CommonContent, noteBookTabs: NoteBookTabs, openFrom: OpenFrom)
    fun onEditPanelOpen(content: CommonContent, isFull: Boolean)
    fun onEditPanelClosed(content: CommonContent, isFull: Boolean)
    fun onMoreClicked(content: CommonContent, isOpened: Boolean, openFrom: OpenFrom)
    fun onQuotesActionSheetClicked(content: CommonContent, openFrom: OpenFrom)
    /**
     * Only method taking MediaContent rather than CommonContent, with two Boolean flags.
     */
    fun onTextSelection(content: MediaContent, isPageSwiped: Boolean, isFull: Boolean)

}
