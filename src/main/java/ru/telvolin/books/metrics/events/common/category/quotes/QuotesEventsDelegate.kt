/*
 * Turns quote, note and notebook interactions into analytics events. Each public method starts a
 * fresh AnalyticEventBuilder, fills in category, action, label and action group, usually adds
 * content plus the title and id of the given content, and passes the builder to send. Four private
 * category constants decide which group an event belongs to. The private OpenFrom.toContext
 * extension maps the screen an action came from to an event context, so every method that takes an
 * OpenFrom reports it the same way. The delegate holds no mutable state, so its methods can be
 * called in any order.
 */
package ru.telvolin.books.metrics.events.common.category.quotes

import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.cd1
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventContext
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.category.quotes.constants.QuotesEventContent
import ru.telvolin.books.metrics.events.common.category.quotes.constants.QuotesEventContext
import ru.telvolin.books.metrics.events.common.category.quotes.constants.QuotesEventLabel
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderCD1
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.EventContext
import ru.telvolin.books.metrics.events.common.constants.StringProductId
import ru.telvolin.books.metrics.events.common.constants.StringProductName
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName

/**
 * agents is overridden from QuotesAnalyticsEvents, and nothing in this class reads it directly.
 */
class QuotesEventsDelegate(override val agents: List<AnalyticAgent>) : QuotesAnalyticsEvents {

    /**
     * These four categories are built once per delegate and shared by all events. citaty holds the
     * selection, edit-panel open, copy, share, open, delete and remove-all events. editPanel holds
     * only the panel close event. note holds the add, save and delete note events. noteBook holds
     * the tab, more/hide, action sheet and notes-open events.
     */
    private val citaty = EventCategoryImpl("citaty")
    private val editPanel = EventCategoryImpl("edit_panel")
    private val note = EventCategoryImpl("zametka")
    private val noteBook = EventCategoryImpl("notebook")

    /**
     * This is the only method that takes a MediaContent rather than a CommonContent. cd1 comes
     * from isFull and eventContext comes from isPageSwiped. For example, isFull = false with
     * isPageSwiped = true sends Oznakomitelnyi with Swiped.
     */
    override fun onTextSelection(content: MediaContent, isPageSwiped: Boolean, isFull: Boolean) {
        send(
            AnalyticEventBuilder()
                .eventCategory(citaty)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(QuotesEventLabel.Highlighted)
                .actionGroup(ActionGroup.Interactions)
                .eventContent(QuotesEventContent.Knigi)
                .cd1(if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .eventContext(if (isPageSwiped) QuotesEventContext.Swiped else QuotesEventContext.NoSwipe)
        )
    }

    /**
     * Opening the panel is logged under citaty with a Show action, while closing it in
     * onEditPanelClosed uses the editPanel category. No event context is set here.
     */
    override fun onEditPanelOpen(content: CommonContent, isFull: Boolean) {
        send(
            AnalyticEventBuilder()
                .eventCategory(citaty)
                .eventAction(CommonEventAction.Show)
                .eventContent(QuotesEventContent.Knigi)
                .eventLabel(QuotesEventLabel.EditPanel)
                .actionGroup(ActionGroup.Interactions)
                .cd1(if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * This is the only method where both content and isFull may be null, so callers outside the
     * reader can still report a copy.
     */
    override fun onCopyClicked(content: CommonContent?, openFrom: OpenFrom, isFull: Boolean?) {
        // null maps to a third value, Zagruzhennoe, which the non-nullable methods never send. For
        // example, isFull = null gives Zagruzhennoe, and false gives Oznakomitelnyi.
        val cd1 = when (isFull) {
            null -> ReaderCD1.Zagruzhennoe
            true -> ReaderCD1.Polnyi
            false -> ReaderCD1.Oznakomitelnyi
        }
        // The builder is kept in a local so the product fields can be added afterwards, depending
        // on whether content is present.
        val builder = AnalyticEventBuilder()
            .eventCategory(citaty)
            .eventAction(CommonEventAction.ButtonTap)
            .eventContent(QuotesEventContent.Knigi)
            .eventLabel(QuotesEventLabel.Copy)
            .actionGroup(ActionGroup.Interactions)
            .cd1(cd1)
            .eventContext(openFrom.toContext())
        // productName and productId are set only when content is non-null. With null content the
        // event is still sent, carrying only the fields chained above.
        content?.let {
            builder.productName(it.title.toProductName())
                .productId(it.id.toProductId())
        }
        send(builder)
    }

    override fun onEditPanelClosed(content: CommonContent, isFull: Boolean) {
        // Despite its name, this value goes into cd1, not eventContext. It uses the same
        // true/false mapping as the other isFull methods.
        val isFullEventContext = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi
        send(
            AnalyticEventBuilder()
                .eventCategory(editPanel)
                .cd1(isFullEventContext)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(QuotesEventLabel.Close)
                .eventContent(QuotesEventContent.Knigi)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Adding and saving a note differ only in their label. Neither sets an event context or a cd1
     * value.
     */
    override fun onAddNoteClicked(content: CommonContent) {
        send(
            AnalyticEventBuilder()
                .eventCategory(note)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(QuotesEventLabel.AddNote)
                .eventContent(QuotesEventContent.Knigi)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    override fun onSaveNoteClicked(content: CommonContent) {
        send(
            AnalyticEventBuilder()
                .eventCategory(note)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(QuotesEventLabel.Save)
                .eventContent(QuotesEventContent.Knigi)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Deleting a note uses Confirmed rather than ButtonTap, and records the screen the deletion
     * came from through toContext.
     */
    override fun onNoteDeleted(content: CommonContent, openFrom: OpenFrom) {
        send(
            AnalyticEventBuilder()
                .eventCategory(note)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(QuotesEventLabel.RemoveNote)
                .eventContext(openFrom.toContext())
                .eventContent(QuotesEventContent.Knigi)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    override fun onQuoteTabClicked(content: CommonContent, noteBookTabs: NoteBookTabs, openFrom: OpenFrom) {
        // This when is an expression with no else branch, so it must cover every NoteBookTabs
        // value. Adding a tab will not compile until it is given a label here.
        val quotesEventLabel = when (noteBookTabs) {
            NoteBookTabs.All -> QuotesEventLabel.All
            NoteBookTabs.Quotes -> QuotesEventLabel.Quote
            NoteBookTabs.Notes -> QuotesEventLabel.Note
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(noteBook)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(quotesEventLabel)
                .eventContent(QuotesEventContent.Knigi)
                .eventContext(openFrom.toContext())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * isOpened picks the label: true sends More and false sends Hide. Both go to the noteBook
     * category with the source screen as context.
     */
    override fun onMoreClicked(content: CommonContent, isOpened: Boolean, openFrom: OpenFrom) {
        send(
            AnalyticEventBuilder()
                .eventCategory(noteBook)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(if (isOpened) QuotesEventLabel.More else QuotesEventLabel.Hide)
                .eventContent(QuotesEventContent.Knigi)
                .eventContext(openFrom.toContext())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Sharing reuses the citaty category and the ButtonTap action. Only the label sets it apart
     * from deleteQuote.
     */
    override fun shareQuote(content: CommonContent, openFrom: OpenFrom) {
        send(
            AnalyticEventBuilder()
                .eventCategory(citaty)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(QuotesEventLabel.Podelitsya)
                .eventContent(QuotesEventContent.Knigi)
                .eventContext(openFrom.toContext())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * No event context is set here. Where the quote was opened goes into eventContent instead:
     * Chitalka when isInReader is true, otherwise PolkiCitati.
     */
    override fun openQuote(content: CommonContent, isInReader: Boolean) {
        send(
            AnalyticEventBuilder()
                .eventCategory(citaty)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(QuotesEventLabel.Open)
                .eventContent(if (isInReader) QuotesEventContent.Chitalka else QuotesEventContent.PolkiCitati)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * This differs from shareQuote only in its label, UdalitCitatu.
     */
    override fun deleteQuote(content: CommonContent, openFrom: OpenFrom) {
        send(
            AnalyticEventBuilder()
                .eventCategory(citaty)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(QuotesEventLabel.UdalitCitatu)
                .eventContext(openFrom.toContext())
                .eventContent(QuotesEventContent.Knigi)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * The context is fixed to Chitalka rather than derived from an OpenFrom, and no eventContent
     * is set, unlike most other noteBook events.
     */
    override fun onOpenNotes(content: CommonContent) {
        send(
            AnalyticEventBuilder()
                .eventCategory(noteBook)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(QuotesEventLabel.Open)
                .actionGroup(ActionGroup.Interactions)
                .eventContext(QuotesEventContext.Chitalka)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * This sets neither eventContent, context nor cd1. Only category, action, label, group and the
     * product fields are sent.
     */
    override fun onRemoveAllQuotes(content: CommonContent) {
        send(
            AnalyticEventBuilder()
                .eventCategory(citaty)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(QuotesEventLabel.UdalitVseCitati)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * This is logged under noteBook with the source screen as context, the same shape as
     * onQuoteTabClicked but with the ActionSheet label.
     */
    override fun onQuotesActionSheetClicked(content: CommonContent, openFrom: OpenFrom) {
        send(
            AnalyticEventBuilder()
                .eventCategory(noteBook)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(QuotesEventLabel.ActionSheet)
                .eventContent(QuotesEventContent.Knigi)
                .eventContext(openFrom.toContext())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * The when is exhaustive with no else branch, so a new OpenFrom value breaks compilation until
     * it is mapped. Base-side values map to reader contexts: NoteBookBase goes to NotebookChitalka
     * and Base goes to Chitalka. For example, OpenFrom.Own gives Personal. Because the extension
     * is private, this mapping is visible only inside this class.
     */
    private fun OpenFrom.toContext(): EventContext {
        return when (this) {
            OpenFrom.NoteBookPersonal -> QuotesEventContext.NotebookPersonal
            OpenFrom.NoteBookBase -> QuotesEventContext.NotebookChitalka
            OpenFrom.Base -> QuotesEventContext.Chitalka
            OpenFrom.Own -> QuotesEventContext.Personal
        }
    }
}
