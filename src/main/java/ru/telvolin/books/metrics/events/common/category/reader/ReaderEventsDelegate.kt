/*
 * Turns reader and content-card interactions into analytics events. Each override fills one
 * AnalyticEventBuilder with a category, action, label, action group and product fields. It then
 * passes the builder to send, or to sendWithSinhronisedTimeStamp for the two test events. The
 * class holds no mutable state: its fields are the agents list it receives and three fixed
 * categories shared by all methods. Each call maps the content type it is given to an event
 * content value and to an Epub or Pdf filter name. Every method with Own in its name has no
 * MediaContent and reports the fixed product "zagruzhennoe" as both product name and product id.
 */
package ru.telvolin.books.metrics.events.common.category.reader

import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.*
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentCD1
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentEventLabel
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.OwnReaderContentType
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReadContentType
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReaderContentType
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderButtonLocation
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderCD1
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderEventContext
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderEventLabel
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderFilterName
import ru.telvolin.books.metrics.events.common.constants.*
import ru.telvolin.books.metrics.utils.toTransliteration

/**
 * Silences the static-analysis rule on long parameter lists, which readFragmentClick and readClick
 * trip with seven parameters each, and onOpenReader and sendSpendTimeInBookReader with six.
 */
@Suppress("LongParameterList")
class ReaderEventsDelegate(override val agents: List<AnalyticAgent>) : ReaderAnalyticEvents {

    /**
     * Category for events inside the reader itself; all methods except the two card taps and the
     * two test events use it.
     */
    private val chitalka = EventCategoryImpl("chitalka")
    /**
     * Category used only by readFragmentClick and readClick, the button taps that carry a button
     * location and, for purchases, an event value.
     */
    private val kartochka = EventCategoryImpl("kartochka")
    /**
     * Category used only by onOpenReaderTest and onOpenOwnReaderTest, the two events passed to
     * sendWithSinhronisedTimeStamp together with a caller-supplied timestamp.
     */
    private val test = EventCategoryImpl("test")

    /**
     * Reports a tap on the fragment button with the fixed label ChitatFragment. It has no button
     * location or event value, unlike readFragmentClick.
     */
    override fun readSchoolFragmentClick(content: MediaContent, contentType: ReadContentType?) {
        // A null contentType yields no event content at all, so the event is sent without that
        // field instead of failing. Each non-null value maps one to one, for example Press to
        // Pressa.
        val eventContent = when (contentType) {
            null -> null
            ReadContentType.Book -> CommonEventContent.Knigi
            ReadContentType.Press -> CommonEventContent.Pressa
            ReadContentType.Summary -> CommonEventContent.Summary
            ReadContentType.School -> CommonEventContent.Uchebnik
            ReadContentType.Comics -> CommonEventContent.Comics
        }
        // Only Book and Summary count as Epub. Press, School, Comics and a null type all fall to
        // the else branch and report Pdf.
        val filterName = when (contentType) {
            ReadContentType.Book, ReadContentType.Summary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        // The apply block sets eventContent only when the mapping above produced a value. The
        // three product fields all come from the MediaContent.
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .filterName(filterName)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(ReaderEventLabel.ChitatFragment)
                .apply { if (eventContent != null) eventContent(eventContent) }
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Card button tap whose label, location and value depend on the button's action and placement.
     * It builds the same fields as readClick apart from the order of the filterName and
     * eventContext calls.
     */
    override fun readFragmentClick(
        content: MediaContent,
        contentType: ReadContentType?,
        buttonText: String,
        action: ButtonAction,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?
    ) {
        // Same ReadContentType mapping as in readSchoolFragmentClick, readSchoolAndChildClick and
        // readClick. A change to one copy has to be repeated in the others to keep the events
        // consistent.
        val eventContent = when (contentType) {
            null -> null
            ReadContentType.Book -> CommonEventContent.Knigi
            ReadContentType.Press -> CommonEventContent.Pressa
            ReadContentType.Summary -> CommonEventContent.Summary
            ReadContentType.School -> CommonEventContent.Uchebnik
            ReadContentType.Comics -> CommonEventContent.Comics
        }
        // As in the other ReadContentType methods, null and every type except Book and Summary
        // report Pdf.
        val filterName = when (contentType) {
            ReadContentType.Book, ReadContentType.Summary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }

        // An anonymous EventLabel whose event getter runs on every read. The transliteration of
        // buttonText is therefore computed whenever the builder reads the label, not once here.
        val eventLabel = object : EventLabel {
            override val event: String
                get() = when (action) {
                    // Money purchases always get this fixed label whatever the button says. Any
                    // other action uses the transliterated button text, so renaming a button
                    // changes its label.
                    ButtonAction.PURCHASEBYMONEY -> "kupit_za_rubli"
                    else -> buttonText.toTransliteration()
                }
        }

        // Only a button that is both floating and main counts as "float_button". A floating
        // secondary button, or a main button that is not floating, reports "multikartochka".
        val buttonLocation = when (floatingButton && isMainButton) {
            true -> "float_button"
            false -> "multikartochka"
        }

        // Uses the kartochka category and turns the location string into the event context.
        send(
            AnalyticEventBuilder()
                .eventCategory(kartochka)
                .eventContext(buttonLocation.toEventContext())
                .filterName(filterName)
                .eventAction(CommonEventAction.ButtonTap)
                .apply {
                    // The value depends on the action: money purchases send the price, coin
                    // purchases send "1", and every other action sends no value.
                    when (action) {
                        // The price is truncated toward zero by toInt, so 199.99 becomes "199". If
                        // contentPrice is null, no value is set even for a money purchase.
                        ButtonAction.PURCHASEBYMONEY ->
                            contentPrice?.let { eventValue(StringEventValue(it.toInt().toString())) }
                        // Coin purchases always report "1" regardless of contentPrice.
                        ButtonAction.PURCHASEBYCOINS -> eventValue(StringEventValue("1"))
                        else -> {}
                    }
                }
                .eventLabel(eventLabel)
                .apply { if (eventContent != null) eventContent(eventContent) }
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Reports a tap on the read button with the fixed label Chitat. Otherwise it matches
     * readSchoolFragmentClick field for field, including the chitalka category and the absence of
     * a button location.
     */
    override fun readSchoolAndChildClick(content: MediaContent, contentType: ReadContentType?) {
        val eventContent = when (contentType) {
            null -> null
            ReadContentType.Book -> CommonEventContent.Knigi
            ReadContentType.Press -> CommonEventContent.Pressa
            ReadContentType.Summary -> CommonEventContent.Summary
            ReadContentType.School -> CommonEventContent.Uchebnik
            ReadContentType.Comics -> CommonEventContent.Comics
        }
        val filterName = when (contentType) {
            ReadContentType.Book, ReadContentType.Summary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .filterName(filterName)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(ReaderEventLabel.Chitat)
                .apply { if (eventContent != null) eventContent(eventContent) }
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Card read-button tap. Its label, location and value follow the same rules as
     * readFragmentClick; only the order of filterName and eventContext differs.
     */
    override fun readClick(
        content: MediaContent,
        contentType: ReadContentType?,
        buttonText: String,
        action: ButtonAction,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?
    ) {
        // The null-aware ReadContentType mapping again, identical to the other three card and
        // fragment methods.
        val eventContent = when (contentType) {
            null -> null
            ReadContentType.Book -> CommonEventContent.Knigi
            ReadContentType.Press -> CommonEventContent.Pressa
            ReadContentType.Summary -> CommonEventContent.Summary
            ReadContentType.School -> CommonEventContent.Uchebnik
            ReadContentType.Comics -> CommonEventContent.Comics
        }
        val filterName = when (contentType) {
            ReadContentType.Book, ReadContentType.Summary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }

        // Money purchases get the fixed label and every other action gets the transliterated
        // button text, evaluated lazily on each read.
        val eventLabel = object : EventLabel {
            override val event: String
                get() = when (action) {
                    ButtonAction.PURCHASEBYMONEY -> "kupit_za_rubli"
                    else -> buttonText.toTransliteration()
                }
        }

        // "float_button" requires both floatingButton and isMainButton to be true; everything else
        // is "multikartochka".
        val buttonLocation = when (floatingButton && isMainButton) {
            true -> "float_button"
            false -> "multikartochka"
        }

        send(
            AnalyticEventBuilder()
                .eventCategory(kartochka)
                .filterName(filterName)
                .eventContext(buttonLocation.toEventContext())
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(eventLabel)
                .apply {
                    // For PURCHASEBYMONEY a price of 99.5 is sent as "99" and a null price sends
                    // nothing. PURCHASEBYCOINS always sends "1", and other actions send no value.
                    when (action) {
                        ButtonAction.PURCHASEBYMONEY ->
                            contentPrice?.let { eventValue(StringEventValue(it.toInt().toString())) }
                        ButtonAction.PURCHASEBYCOINS -> eventValue(StringEventValue("1"))
                        else -> {}
                    }
                }
                .apply { if (eventContent != null) eventContent(eventContent) }
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Reports the reader opening as a Conversions event. It carries the entry point, full or trial
     * access, the content kind, the format and a session key, plus any caller parameters.
     */
    override fun onOpenReader(
        content: MediaContent,
        isFull: Boolean,
        location: ReaderLocation,
        readerContentType: ReaderContentType,
        additionalParams: Map<String, String>,
        startSessionTime: Long
    ) {
        // Exhaustive over ReaderLocation with no else branch. Adding a location stops compilation
        // here until it is mapped to a ReaderButtonLocation.
        val readerLocation = when (location) {
            ReaderLocation.MultiCard -> ReaderButtonLocation.Multikartochka
            ReaderLocation.Widget -> ReaderButtonLocation.Widget
            ReaderLocation.Quotes -> ReaderButtonLocation.Citati
            ReaderLocation.LastSession -> ReaderButtonLocation.LastSession
            ReaderLocation.ParallelReading -> ReaderButtonLocation.ParallelReading
        }
        // A full copy reports Polnyi and anything else Oznakomitelnyi. The same rule is used by
        // sendSpendTimeInBookReader.
        val cd1 = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi
        // Inline copy of getEventContentByReaderContentType, where Default also maps to Comics.
        // Both copies must change together, or open and timer events would disagree with the other
        // reader events.
        val eventContent = when (readerContentType) {
            ReaderContentType.EpubBook, ReaderContentType.PdfBook -> CommonEventContent.Knigi
            ReaderContentType.Press -> CommonEventContent.Pressa
            ReaderContentType.EpubSummary, ReaderContentType.PdfSummary -> CommonEventContent.Summary
            ReaderContentType.School -> CommonEventContent.Uchebnik
            ReaderContentType.Comics -> CommonEventContent.Comics
            ReaderContentType.WebToon -> CommonEventContent.WebToon
            ReaderContentType.Manga -> CommonEventContent.Manga
            ReaderContentType.Default -> CommonEventContent.Comics
        }
        // Epub only for EpubBook and EpubSummary. PdfBook, PdfSummary, Press, School, Comics,
        // WebToon, Manga and Default all report Pdf.
        val filterName = when (readerContentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        // Reading session key: session start time and content id
        val eventContext = "${startSessionTime}_${content.id}"
        // additionalParams are added with addAll after the standard fields. This is one of the two
        // methods with the Conversions action group; the other is onOpenOwnReader.
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(ReaderEventLabel.OtkrytieChitalki)
                .cd1(cd1)
                .buttonLocation(readerLocation)
                .eventContent(eventContent)
                .eventContext(eventContext.toEventContext())
                .filterName(filterName)
                .addAll(additionalParams)
                .actionGroup(ActionGroup.Conversions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Opening of the reader for content without a MediaContent. Product name and id are the fixed
     * "zagruzhennoe", and no product catalog is set.
     */
    override fun onOpenOwnReader(
        ownReaderContentType: OwnReaderContentType,
        additionalParams: Map<String, String>,
        startSessionTime: Long
    ) {
        // Exhaustive over OwnReaderContentType, so each of Epub and Pdf maps to its own filter
        // name.
        val filterName = when (ownReaderContentType) {
            OwnReaderContentType.Epub -> ReaderFilterName.Epub
            OwnReaderContentType.Pdf -> ReaderFilterName.Pdf
        }
        // The event context is just the start time, for example 1000 gives "1000", with no content
        // id. sendSpendTimeInOwnReader builds the same string, so its timer events share this key.
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(ReaderEventLabel.OtkrytieChitalki)
                .cd1(ReaderCD1.Zagruzhennoe)
                .eventContext(startSessionTime.toString().toEventContext())
                .filterName(filterName)
                .buttonLocation(ReaderButtonLocation.Zagruzhennoe)
                .addAll(additionalParams)
                .actionGroup(ActionGroup.Conversions)
                .productName("zagruzhennoe".toProductName())
                .productId("zagruzhennoe".toProductId())
        )
    }

    /**
     * Test event for a reader opening. It sends only category, action, label, content and product
     * id, with the caller's timeStamp handed to sendWithSinhronisedTimeStamp next to the builder
     * rather than set as a field.
     */
    override fun onOpenReaderTest(content: MediaContent, readerContentType: ReaderContentType, timeStamp: Long) {
        val eventContent = getEventContentByReaderContentType(readerContentType)
        // The builder and timeStamp go to sendWithSinhronisedTimeStamp instead of send. The
        // timestamp is used as given and never read from the clock here.
        sendWithSinhronisedTimeStamp(
            AnalyticEventBuilder()
                .eventCategory(test)
                .eventAction(CommonEventAction.Chitalka)
                .eventLabel(ReaderEventLabel.Test)
                .eventContent(eventContent)
                .actionGroup(ActionGroup.NonInteractions)
                .productId(content.id.toProductId()),
            timeStamp
        )
    }

    /**
     * Test counterpart for the Own reader: no content kind and the fixed product "zagruzhennoe",
     * with the same category, action and label as onOpenReaderTest.
     */
    override fun onOpenOwnReaderTest(timeStamp: Long) {
        sendWithSinhronisedTimeStamp(
            AnalyticEventBuilder()
                .eventCategory(test)
                .eventAction(CommonEventAction.Chitalka)
                .eventLabel(ReaderEventLabel.Test)
                .actionGroup(ActionGroup.NonInteractions)
                .productName("zagruzhennoe".toProductName())
                .productId("zagruzhennoe".toProductId()),
            timeStamp
        )
    }

    /**
     * Unlike the other reader events, the format comes from content.fileType, not from a
     * ReaderContentType. Only FileType.EPUB gives Epub and every other file type gives Pdf.
     */
    override fun onInfoClick(content: MediaContent) {
        val filterName = when (content.fileType) {
            FileType.EPUB -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        // No event content and no product catalog are set, only product name and id.
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.InfoOKnige)
                .filterName(filterName)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Reports a settings change with the Change action. It carries no product fields at all, only
     * the caller's additionalParams.
     */
    override fun onChangeSettings(additionalParams: Map<String, String>) {
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.Change)
                .eventLabel(ReaderEventLabel.ChangeSettings)
                .addAll(additionalParams)
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Periodic reading-time event. Its value is the minutes read, its position is the reading
     * percentage, and its context is the same session key that onOpenReader sends.
     */
    override fun sendSpendTimeInBookReader(
        content: MediaContent,
        isFull: Boolean,
        readMinutes: Int,
        contentType: ReaderContentType,
        startSessionTime: Long,
        percentPosition: Int
    ) {
        // Same content mapping as onOpenReader and getEventContentByReaderContentType, with
        // Default reported as Comics.
        val eventContent = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.PdfBook -> CommonEventContent.Knigi
            ReaderContentType.Press -> CommonEventContent.Pressa
            ReaderContentType.EpubSummary, ReaderContentType.PdfSummary -> CommonEventContent.Summary
            ReaderContentType.School -> CommonEventContent.Uchebnik
            ReaderContentType.Comics -> CommonEventContent.Comics
            ReaderContentType.WebToon -> CommonEventContent.WebToon
            ReaderContentType.Manga -> CommonEventContent.Manga
            ReaderContentType.Default -> CommonEventContent.Comics
        }
        // EpubBook and EpubSummary give Epub; every other reader type gives Pdf.
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        // Full copies report Polnyi, otherwise Oznakomitelnyi, matching onOpenReader so both
        // events of one session carry the same cd1.
        val cd1 = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi
        // Built exactly as in onOpenReader, so startSessionTime 1000 and content id 42 give
        // "1000_42" in both events and tie the timer to its opening.
        val eventContext = "${startSessionTime}_${content.id}"
        // readMinutes goes out as its decimal string, for example 5 becomes "5", and
        // percentPosition goes through toPosition. The group is NonInteractions because no tap
        // triggers it.
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(ReaderEventLabel.Timer)
                .eventValue(readMinutes.toString().toEventValue())
                .eventContent(eventContent)
                .eventContext(eventContext.toEventContext())
                .filterName(filterName)
                .cd1(cd1)
                .actionGroup(ActionGroup.NonInteractions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
                .position(percentPosition.toPosition())
        )
    }

    /**
     * Reading-time event for the Own reader. It has the fixed "zagruzhennoe" product, no position,
     * and a context made of the start time alone, matching onOpenOwnReader.
     */
    override fun sendSpendTimeInOwnReader(readMinutes: Int, contentType: OwnReaderContentType, startSessionTime: Long) {
        // The else branch here covers OwnReaderContentType.Pdf.
        val filterName = when (contentType) {
            OwnReaderContentType.Epub -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        // Same label and action as sendSpendTimeInBookReader but with cd1 fixed to Zagruzhennoe,
        // so the two reader kinds stay separable.
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(ReaderEventLabel.Timer)
                .eventValue(readMinutes.toString().toEventValue())
                .eventContext(startSessionTime.toString().toEventContext())
                .filterName(filterName)
                .cd1(ReaderCD1.Zagruzhennoe)
                .productId("zagruzhennoe".toProductId())
                .productName("zagruzhennoe".toProductName())
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * Opening of the bookmarks screen. cd1 is always Polnyi, and no event content is set, unlike
     * the other bookmark events.
     */
    override fun openBookmarksScreen(content: MediaContent, isFromCatalog: Boolean, contentType: ReaderContentType) {
        // true gives Soderzhanie and false gives ActionSheet as the event context.
        val eventContext = if (isFromCatalog) ReaderEventContext.Soderzhanie else ReaderEventContext.ActionSheet
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.Zakladki)
                .eventContext(eventContext)
                .cd1(ReaderCD1.Polnyi)
                .filterName(filterName)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Adding a bookmark always reports TapBar as its context; no caller flag selects another one.
     */
    override fun addBookmark(content: MediaContent, contentType: ReaderContentType) {
        val eventContent = getEventContentByReaderContentType(contentType)
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(ReaderEventLabel.DobavitZakladku)
                .eventContent(eventContent)
                .eventContext(ReaderEventContext.TapBar)
                .cd1(ReaderCD1.Polnyi)
                .filterName(filterName)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Removing a bookmark. Context, content, cd1 and format follow the same pattern as
     * addBookmark, with the label UdalitZakladku.
     */
    override fun deleteBookmark(content: MediaContent, isFromTapBar: Boolean, contentType: ReaderContentType) {
        val eventContent = getEventContentByReaderContentType(contentType)
        // true gives TapBar and false gives Soderzhanie.
        val eventContext = if (isFromTapBar) ReaderEventContext.TapBar else ReaderEventContext.Soderzhanie
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(ReaderEventLabel.UdalitZakladku)
                .eventContent(eventContent)
                .eventContext(eventContext)
                .cd1(ReaderCD1.Polnyi)
                .filterName(filterName)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Jumping to a bookmark is an ElementTap rather than Confirmed. The context records whether it
     * was reached by swipe or tap.
     */
    override fun goToBookmark(content: MediaContent, isFromSwipe: Boolean, contentType: ReaderContentType) {
        val eventContent = getEventContentByReaderContentType(contentType)
        // true gives Swipe and false gives Tap.
        val eventContext = if (isFromSwipe) ReaderEventContext.Swipe else ReaderEventContext.Tap
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.PereitiKZakladke)
                .eventContent(eventContent)
                .eventContext(eventContext)
                .cd1(ReaderCD1.Polnyi)
                .filterName(filterName)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Adding a quote is reported only for BOOK, PRESS and SUMMARY content. For any other content
     * type the method returns before building anything, so no event is sent.
     */
    override fun addQuote(content: MediaContent) {
        // The `is` checks test the type of content.contentType. The else branch leaves the whole
        // method, not only the when expression.
        val eventContent = when (content.contentType) {
            is ContentType.BOOK -> CommonEventContent.Knigi
            is ContentType.PRESS -> CommonEventContent.Pressa
            is ContentType.SUMMARY -> CommonEventContent.Summary
            else -> return
        }
        // The format is always Epub here, since no reader type is passed in to choose between Epub
        // and Pdf.
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.Confirmed)
                .eventLabel(ReaderEventLabel.DobavitCitatu)
                .eventContent(eventContent)
                .cd1(ReaderCD1.Polnyi)
                .filterName(ReaderFilterName.Epub)
                .actionGroup(ActionGroup.Interactions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Closing the download screen. Like the render, error, settings and catalog events below, it
     * sends content, format, name and id but no product catalog and no cd1.
     */
    override fun closeDownloadScreen(content: MediaContent, contentType: ReaderContentType) {
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        val eventContent = getEventContentByReaderContentType(contentType)
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventContent(eventContent)
                .filterName(filterName)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.ZagruzitExit)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Closing the render screen; identical to closeDownloadScreen apart from the label
     * OtkrytieExit.
     */
    override fun closeRenderScreen(content: MediaContent, contentType: ReaderContentType) {
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        val eventContent = getEventContentByReaderContentType(contentType)
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventContent(eventContent)
                .filterName(filterName)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.OtkrytieExit)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Own-reader version with no parameters, so the format is always reported as Pdf whatever file
     * is open.
     */
    override fun closeOwnRenderScreen() {
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .filterName(ReaderFilterName.Pdf)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.OtkrytieExit)
                .actionGroup(ActionGroup.Interactions)
                .productName("zagruzhennoe".toProductName())
                .productId("zagruzhennoe".toProductId())
        )
    }

    /**
     * Download failure, reported with the Rejected action and the label NetSvyazy.
     */
    override fun downloadError(content: MediaContent, contentType: ReaderContentType) {
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        val eventContent = getEventContentByReaderContentType(contentType)
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventContent(eventContent)
                .filterName(filterName)
                .eventAction(CommonEventAction.Rejected)
                .eventLabel(ReaderEventLabel.NetSvyazy)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Render failure, also Rejected, with the label OtkrytieOshibka; otherwise shaped like
     * downloadError.
     */
    override fun renderError(content: MediaContent, contentType: ReaderContentType) {
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        val eventContent = getEventContentByReaderContentType(contentType)
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventContent(eventContent)
                .filterName(filterName)
                .eventAction(CommonEventAction.Rejected)
                .eventLabel(ReaderEventLabel.OtkrytieOshibka)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Own-reader render failure: fixed Pdf format and the fixed "zagruzhennoe" product.
     */
    override fun renderOwnError() {
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .filterName(ReaderFilterName.Pdf)
                .eventAction(CommonEventAction.Rejected)
                .eventLabel(ReaderEventLabel.OtkrytieOshibka)
                .actionGroup(ActionGroup.Interactions)
                .productName("zagruzhennoe".toProductName())
                .productId("zagruzhennoe".toProductId())
        )
    }

    /**
     * Opening settings uses ElementTap with the ChangeSettings label. onChangeSettings sends the
     * same label with the Change action, and the action is what tells the two apart.
     */
    override fun openSettings(content: MediaContent, contentType: ReaderContentType) {
        val eventContent = getEventContentByReaderContentType(contentType)
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventContent(eventContent)
                .filterName(filterName)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.ChangeSettings)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Own-reader settings opening: fixed Pdf format and fixed product.
     */
    override fun openOwnSettings() {
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .filterName(ReaderFilterName.Pdf)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.ChangeSettings)
                .actionGroup(ActionGroup.Interactions)
                .productName("zagruzhennoe".toProductName())
                .productId("zagruzhennoe".toProductId())
        )
    }

    /**
     * Opening the table of contents, label OglavlenieOpen.
     */
    override fun openCatalog(content: MediaContent, contentType: ReaderContentType) {
        val eventContent = getEventContentByReaderContentType(contentType)
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventContent(eventContent)
                .filterName(filterName)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.OglavlenieOpen)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Own-reader table of contents opening, with fixed Pdf format and product.
     */
    override fun openOwnCatalog() {
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .filterName(ReaderFilterName.Pdf)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.OglavlenieOpen)
                .actionGroup(ActionGroup.Interactions)
                .productName("zagruzhennoe".toProductName())
                .productId("zagruzhennoe".toProductId())
        )
    }

    /**
     * Closing the table of contents, label OglavlenieClose; otherwise shaped like openCatalog.
     */
    override fun closeCatalog(content: MediaContent, contentType: ReaderContentType) {
        val eventContent = getEventContentByReaderContentType(contentType)
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventContent(eventContent)
                .filterName(filterName)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.OglavlenieClose)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Own-reader table of contents closing, with fixed Pdf format and product.
     */
    override fun closeOwnCatalog() {
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .filterName(ReaderFilterName.Pdf)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.OglavlenieClose)
                .actionGroup(ActionGroup.Interactions)
                .productName("zagruzhennoe".toProductName())
                .productId("zagruzhennoe".toProductId())
        )
    }

    /**
     * Choosing a chapter from the table of contents, label OglavlenieGlava.
     */
    override fun onCatalogChapterClick(content: MediaContent, contentType: ReaderContentType) {
        val eventContent = getEventContentByReaderContentType(contentType)
        val filterName = when (contentType) {
            ReaderContentType.EpubBook, ReaderContentType.EpubSummary -> ReaderFilterName.Epub
            else -> ReaderFilterName.Pdf
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventContent(eventContent)
                .filterName(filterName)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.OglavlenieGlava)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Own-reader chapter choice, with fixed Pdf format and product.
     */
    override fun onOwnCatalogChapterClick() {
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .filterName(ReaderFilterName.Pdf)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(ReaderEventLabel.OglavlenieGlava)
                .actionGroup(ActionGroup.Interactions)
                .productName("zagruzhennoe".toProductName())
                .productId("zagruzhennoe".toProductId())
        )
    }

    /**
     * Share tap inside the reader. It takes cd1 and label from the Content constants rather than
     * the Reader ones and sets no format or event content.
     */
    override fun onShareClick(content: MediaContent, isFull: Boolean) {
        val cd1 = if (isFull) ContentCD1.Polnyi else ContentCD1.Oznakomitelnyi
        send(
            AnalyticEventBuilder()
                .eventCategory(chitalka)
                .eventAction(CommonEventAction.ElementTap)
                .cd1(cd1)
                .eventLabel(ContentEventLabel.PodelitsyaSsilkoy)
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
                .productId(content.id.toProductId())
        )
    }

    /**
     * Shared mapping from reader type to event content used by most reader events. It is
     * exhaustive with no else branch, so adding a ReaderContentType fails compilation here and in
     * the inline copies in onOpenReader and sendSpendTimeInBookReader until each maps it.
     */
    private fun getEventContentByReaderContentType(contentType: ReaderContentType) = when (contentType) {
        // Epub and Pdf variants of the same kind collapse to one content value; for example,
        // PdfBook and EpubBook both give Knigi.
        ReaderContentType.EpubBook, ReaderContentType.PdfBook -> CommonEventContent.Knigi
        ReaderContentType.Press -> CommonEventContent.Pressa
        ReaderContentType.EpubSummary, ReaderContentType.PdfSummary -> CommonEventContent.Summary
        ReaderContentType.School -> CommonEventContent.Uchebnik
        ReaderContentType.Comics -> CommonEventContent.Comics
        ReaderContentType.WebToon -> CommonEventContent.WebToon
        ReaderContentType.Manga -> CommonEventContent.Manga
        // Default reports Comics, the same value as Comics itself.
        ReaderContentType.Default -> CommonEventContent.Comics
    }
}
