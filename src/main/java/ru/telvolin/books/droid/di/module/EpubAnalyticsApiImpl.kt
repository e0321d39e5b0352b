/*
 * Forwards each epub reader analytics callback to the matching event group: login, reader,
 * AppsFlyer, screen, subscription, content, parallel reading and quotes. Most methods are one-call
 * pass-throughs. A few first translate reader-side types into analytics enums, resolve TextModel
 * labels to strings through the Android Context, or derive a reader content type from the
 * content's ContentType. Opening a reader is launched in the app-wide coroutine scope because it
 * suspends to read the current epub style settings, which are flattened into a string map of event
 * parameters. Beyond its injected dependencies the class keeps no state of its own.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.ppc.provider.EpubReaderUiEventContent
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.category.parallelReading.ParallelReadingAnalyticsEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReaderContentType
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ModalAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyContentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyTypeAction
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.settings.EpubHorizontalMarginsType
import ru.telvolin.books.settings.EpubLineSpacingType
import ru.telvolin.books.settings.EpubProgressType
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.settings.EpubStylesSettings
import ru.telvolin.books.settings.EpubTextAlignmentType
import ru.telvolin.books.settings.EpubTheme
import ru.telvolin.books.ui.ext.isTablet

/**
 * All dependencies are read-only constructor properties. The Context is used both to render
 * TextModel labels as text and to check whether the device is a tablet when reporting epub
 * settings.
 */
internal class EpubAnalyticsApiImpl(
    private val loginAnalyticEvents: LoginAnalyticEvents,
    private val appScope: AppCoroutineScope,
    private val readerAnalyticEvents: ReaderAnalyticEvents,
    private val appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
    private val screenAnalyticEvents: ScreenAnalyticEvents,
    private val subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
    private val context: Context,
    private val contentAnalyticEvents: ContentAnalyticEvents,
    private val parallelReadingEvents: ParallelReadingAnalyticsEvents,
    private val quotesAnalyticsEvents: QuotesAnalyticsEvents,
    private val wishQuoteProxy: WishQuoteProxy,
    private val epubStylesSettings: EpubStylesSettings
) : EpubAnalyticsApi {

    /**
     * The reader-side place enum is mapped to LoginTapPlace by the private toAnalyticEvent
     * extension below, so a new EpubReaderUiEventContent value will not compile until it is mapped
     * there.
     */
    override fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: EpubReaderUiEventContent) {
        loginAnalyticEvents.onLoginButtonClick(isFromPopUp, eventContent.toAnalyticEvent())
    }

    override fun onFullClick(content: MediaContent) {
        loginAnalyticEvents.onFullClickInReader(content)
    }

    /**
     * Runs in appScope, so the caller returns at once and the events are sent later. The settings
     * read must finish before the reader event is sent, because its map is passed as
     * additionalParams. Only EPUB files carry the settings map; any other file type sends an empty
     * map.
     */
    override fun onOpenReader(content: MediaContent, isFull: Boolean, location: ReaderLocation, startSessionTime: Long) {
        appScope.launch {
            val readerType = getReaderEventType(content.contentType)
            val params =
                if (content.fileType == FileType.EPUB) getEpubReaderAnalyticsSettings()
                else emptyMap()
            readerAnalyticEvents.onOpenReader(
                content = content,
                isFull = isFull,
                location = location,
                readerContentType = readerType,
                additionalParams = params,
                startSessionTime = startSessionTime
            )
            appsFlyerAnalyticEvents.onOpenReader(content, isFull)
            // The timestamp is captured once so that the AppsFlyer and reader test events record
            // the same time.
            val currentTimeMillis = System.currentTimeMillis()
            appsFlyerAnalyticEvents.onOpenReaderTest(content, currentTimeMillis)
            readerAnalyticEvents.onOpenReaderTest(content, readerType, currentTimeMillis)
        }
    }

    /**
     * The caller builds the parameter map, and it is forwarded unchanged.
     */
    override fun onChangeSettings(additionalParams: Map<String, String>) {
        readerAnalyticEvents.onChangeSettings(additionalParams)
    }

    /**
     * Launched in appScope like onOpenReader, so the call does not block the caller.
     */
    override fun onOpenOwnReader(book: UserBook, startSessionTime: Long) {
        appScope.launch {
            reportOwnReaderOpened(book, readerAnalyticEvents, startSessionTime, appsFlyerAnalyticEvents)
        }
    }

    /**
     * Uses a fixed screen path for the end-of-fragment full-access modal, tagged with the content
     * id and title.
     */
    override fun onFragmentEndShowed(content: CommonContent) {
        screenAnalyticEvents.openScreen(
            screenName = "/modal/chitalka/cta/polnyi_dostup",
            id = content.id,
            productName = content.title
        )
    }

    /**
     * The modal type is always VKonceFragmenta. Each button label is resolved against the Context
     * and passed as an ArrayList of strings.
     */
    override fun onBuyModalShowed(content: MediaContent, buttonsList: List<TextModel>) {
        subscriptionAnalyticEvents.onBuyModalShowed(
            content = content,
            modalType = ModalAnalyticType.VKonceFragmenta,
            buttonList = ArrayList(buttonsList.map { it.asString(context) })
        )
    }

    override fun onFileDownloaded(content: MediaContent) {
        contentAnalyticEvents.onSuccessFullFileDownloaded(content)
    }

    override fun onBuyContent(
        content: MediaContent,
        isSuccess: Boolean,
        price: Float,
        isBuyByCoins: Boolean,
        currency: String?
    ) {
        // The buy content type is derived once and used both for the subscription event and as the
        // name sent to AppsFlyer.
        val type = content.contentType.toBuyContentType()
        // The purchase place is always ReadFragment, and the payment type is Coins for coin
        // purchases and null otherwise.
        subscriptionAnalyticEvents.onBuyContent(
            content.toPayAnalyticData(),
            isSuccess,
            BuyFromPlace.ReadFragment,
            type,
            price,
            if (isBuyByCoins) BuyPaymentType.Coins else null
        )
        if (isBuyByCoins) {
            appsFlyerAnalyticEvents.onPurchaseByCoins(type.name)
        } else {
            // The price is truncated toward zero before formatting, so 199.99 is sent as "199". A
            // null currency is sent as an empty string.
            appsFlyerAnalyticEvents.onPurchaseByMoney(price.toInt().toString(), currency ?: "", type.name)
        }
    }

    override fun parallelReadingClick(content: MediaContent, isFull: Boolean) {
        parallelReadingEvents.parallelReadingClick(content, isFull)
    }

    override fun openParallelReadingMainDialog() {
        // The parallel reading main dialog is reported as a screen with a fixed path and no
        // content data.
        screenAnalyticEvents.openScreen("/parallelnoe_chtenie/main")
    }

    override fun takePhotoClick(content: MediaContent) {
        parallelReadingEvents.takePhotoClick(content)
    }

    override fun openGalleryClick(content: MediaContent) {
        parallelReadingEvents.openGalleryClick(content)
    }

    override fun onShareClick(content: MediaContent, isFull: Boolean) {
        readerAnalyticEvents.onShareClick(content, isFull)
    }

    override fun onSelectionEvent(content: MediaContent, isPageSwiped: Boolean, isFull: Boolean) {
        quotesAnalyticsEvents.onTextSelection(content, isPageSwiped, isFull)
    }

    override fun onEditPanelWasShowed(content: MediaContent, isFull: Boolean) {
        quotesAnalyticsEvents.onEditPanelOpen(content, isFull)
    }

    override fun onCopyClicked(content: MediaContent?, openFrom: OpenFrom, isFull: Boolean?) {
        quotesAnalyticsEvents.onCopyClicked(content, openFrom, isFull)
    }

    override fun onAddNote(content: MediaContent) {
        quotesAnalyticsEvents.onAddNoteClicked(content)
    }

    override fun onDeleteNote(content: MediaContent, openFrom: OpenFrom) {
        quotesAnalyticsEvents.onNoteDeleted(content, openFrom)
    }

    override fun onNoteMoreClicked(content: MediaContent, isOpened: Boolean, openFrom: OpenFrom) {
        quotesAnalyticsEvents.onMoreClicked(content, isOpened, openFrom)
    }

    override fun onNotebookTabsClicked(content: MediaContent, noteBookTabs: NoteBookTabs) {
        // Tab clicks are always attributed to OpenFrom.NoteBookBase, whatever screen the caller is
        // on.
        quotesAnalyticsEvents.onQuoteTabClicked(content, noteBookTabs, OpenFrom.NoteBookBase)
    }

    override fun onQuotesActionSheetClicked(content: MediaContent) {
        // The action sheet click is always attributed to OpenFrom.Base.
        quotesAnalyticsEvents.onQuotesActionSheetClicked(content, OpenFrom.Base)
    }

    override fun onEditPanelWasClosedOutside(content: MediaContent, isFull: Boolean) {
        quotesAnalyticsEvents.onEditPanelClosed(content, isFull)
    }

    override fun openBookmarksScreen(content: MediaContent, isFromCatalog: Boolean) {
        // Bookmark events carry a reader type derived from the content type; for example, a
        // PODCAST item is reported as ReaderContentType.Default.
        readerAnalyticEvents.openBookmarksScreen(content, isFromCatalog, getReaderEventType(content.contentType))
    }

    override fun onAddBookmark(content: MediaContent) {
        readerAnalyticEvents.addBookmark(content, getReaderEventType(content.contentType))
    }

    override fun onDeleteBookmark(content: MediaContent, isFromTapBar: Boolean) {
        readerAnalyticEvents.deleteBookmark(content, isFromTapBar, getReaderEventType(content.contentType))
    }

    override fun onAddQuote(content: MediaContent) {
        readerAnalyticEvents.addQuote(content)
    }

    override fun shareQuote(content: CommonContent) {
        // Shared quotes are always attributed to OpenFrom.NoteBookBase.
        quotesAnalyticsEvents.shareQuote(content, OpenFrom.NoteBookBase)
    }

    override fun openQuote(content: CommonContent) {
        quotesAnalyticsEvents.openQuote(content, true)
    }

    override fun onFragmentEndButtonClick(
        content: MediaContent,
        buttonText: TextModel,
        contentPrice: Float?,
        buttonAction: ButtonAction
    ) {
        // The button label is resolved through the Context, and the button action is mapped to a
        // buy type. The price may be null and is passed on as-is.
        subscriptionAnalyticEvents.onFragmentEndButtonClick(
            buttonText = buttonText.asString(context),
            buyTypeButton = buttonAction.toBuyTypeAction(),
            price = contentPrice,
            content = content
        )
    }

    override fun onInfoClick(content: MediaContent) {
        readerAnalyticEvents.onInfoClick(content)
    }

    override fun onOpenNotes(content: MediaContent) {
        quotesAnalyticsEvents.onOpenNotes(content)
    }

    override fun onSaveNoteClicked(content: MediaContent) {
        quotesAnalyticsEvents.onSaveNoteClicked(content)
    }

    /**
     * Takes the first value the settings flow emits, suspending until one is available, so the map
     * reflects the settings at the moment of the call. Each enum setting goes through a private
     * toAnalyticsString mapping, and each boolean setting becomes a fixed pair of words.
     */
    internal suspend fun getEpubReaderAnalyticsSettings(): Map<String, String> {
        val epubSettings = epubStylesSettings.settingsFlow.first()

        // Spaces in the font name become underscores, so "Open Sans" is sent as "Open_Sans". The
        // font size is multiplied by 100 and truncated, so 1.25 is sent as "125". The map always
        // has these eleven keys.
        return mutableMapOf(
            "fontName" to epubSettings.fontStyle.uiText.replace(" ", "_"),
            "fontSize" to (epubSettings.fontSizePercent * 100).toInt().toString(),
            "lineInterval" to epubSettings.lineSpacing.toAnalyticsString(),
            "margin" to epubSettings.horizontalMargins.toAnalyticsString(),
            "readingMode" to epubSettings.orientation.toAnalyticsString(),
            "alignment" to epubSettings.textAlignment.toAnalyticsString(),
            "background" to epubSettings.theme.toAnalyticsString(),
            "readingProgress" to epubSettings.progressType.toAnalyticsString(),
            "scroll" to if (epubSettings.isVertical) {
                "vertical"
            } else {
                "horizontal"
            },
            "designSwitcher" to if (epubSettings.isOriginalStyleEnabled) {
                "on"
            } else {
                "off"
            },
            "hyphenationSwitcher" to if (epubSettings.hyphensTextEnabled) {
                "on"
            } else {
                "off"
            },
        ).apply {
            // The two-column setting is only reported on tablets
            if (context.isTablet) {
                // On a tablet this adds a twelfth key, "double" or "single", according to
                // twoColumnsEnabled.
                this["twoColumns"] = if (epubSettings.twoColumnsEnabled) {
                    "double"
                } else {
                    "single"
                }
            }
        }
    }

    /**
     * Line spacing and horizontal margins (below) share the same min/avg/max vocabulary. Each when
     * lists every enum value without an else branch, so adding a value will not compile until it
     * is mapped.
     */
    private fun EpubLineSpacingType.toAnalyticsString(): String = when (this) {
        EpubLineSpacingType.SMALL -> "min"
        EpubLineSpacingType.MEDIUM -> "avg"
        EpubLineSpacingType.LARGE -> "max"
    }

    private fun EpubHorizontalMarginsType.toAnalyticsString(): String = when (this) {
        EpubHorizontalMarginsType.SMALL -> "min"
        EpubHorizontalMarginsType.MEDIUM -> "avg"
        EpubHorizontalMarginsType.LARGE -> "max"
    }

    /**
     * The DEFAULT orientation is reported as "automatic" rather than by its enum name.
     */
    private fun EpubScreenOrientationType.toAnalyticsString(): String = when (this) {
        EpubScreenOrientationType.DEFAULT -> "automatic"
        EpubScreenOrientationType.VERTICAL -> "vertical"
        EpubScreenOrientationType.HORIZONTAL -> "horizontal"
    }

    /**
     * The DEFAULT theme is reported as "system". The other themes are sent as these exact
     * lowercase strings.
     */
    private fun EpubTheme.toAnalyticsString(): String = when (this) {
        EpubTheme.DEFAULT -> "system"
        EpubTheme.WHITE -> "white"
        EpubTheme.SEPIA -> "sepiya"
        EpubTheme.BLACK -> "black"
        EpubTheme.GREY -> "grey"
    }

    /**
     * Progress types are sent as numeric codes "1" to "4" instead of names, so reordering these
     * branches changes what the codes mean.
     */
    private fun EpubProgressType.toAnalyticsString(): String = when (this) {
        EpubProgressType.PERCENT -> "1"
        EpubProgressType.PAGE -> "2"
        EpubProgressType.UNTIL_CHAPTER_END_AND_CHAPTERS -> "3"
        EpubProgressType.PAGES_FROM_ALL -> "4"
    }

    /**
     * Only two alignments exist, and they are reported as "width" or "left".
     */
    private fun EpubTextAlignmentType.toAnalyticsString(): String = when (this) {
        EpubTextAlignmentType.BY_WIDTH -> "width"
        EpubTextAlignmentType.LEFT -> "left"
    }

    private fun EpubReaderUiEventContent.toAnalyticEvent() = when (this) {
        EpubReaderUiEventContent.READER -> LoginTapPlace.READER
        EpubReaderUiEventContent.ACTION_SHEET -> LoginTapPlace.READER_ACTION_SHEET
    }

    /**
     * Only the book, press, comics and summary types have their own reader type. Audio, podcast
     * and podcast-episode content falls back to Default. With no else branch, a new ContentType
     * subtype will not compile until it is handled here.
     */
    private fun getReaderEventType(contentType: ContentType): ReaderContentType = when (contentType) {
        is ContentType.BOOK -> ReaderContentType.EpubBook
        is ContentType.PRESS -> ReaderContentType.Press
        is ContentType.COMICS -> ReaderContentType.Comics
        is ContentType.SUMMARY -> ReaderContentType.EpubSummary
        is ContentType.AUDIO,
        is ContentType.PODCAST,
        is ContentType.PODCAST_EPISODE -> ReaderContentType.Default
    }
}
