/*
 * Implements the reader module's analytics interface by passing each reader event to one or more
 * of the trackers given to the constructor. Most methods relay the event straight away on the
 * calling thread. Events tied to a piece of content also send a reader content type, which
 * getContentType derives from the content's ContentType. The "own" variants, for files the user
 * loaded, send no MediaContent. Opening the reader is the only event launched on the app coroutine
 * scope, through a separate action object. Purchases are reported to both the subscription tracker
 * and AppsFlyer.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.core.navigation.events.toEventContentType
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.OwnReaderContentType
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReaderContentType
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ModalAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyContentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyTypeAction
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.settings.PdfReadingType
import ru.telvolin.books.settings.PdfStylesSettings

/**
 * Context is used for two things: turning TextModel button labels into strings and reading the
 * system brightness. pdfStylesSettings is read only by getPdfReaderAnalyticsSettings.
 */
internal class ComicsReaderAnalyticsApiImpl(
    private val appScope: AppCoroutineScope,
    private val readerAnalyticEvents: ReaderAnalyticEvents,
    private val appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
    private val screenAnalyticEvents: ScreenAnalyticEvents,
    private val loginAnalyticEvents: LoginAnalyticEvents,
    private val contentAnalyticsApi: ContentAnalyticEvents,
    private val subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
    private val context: Context,
    private val pdfStylesSettings: PdfStylesSettings,
) : ComicsReaderAnalyticsApi {

    override fun onOpenReader(content: MediaContent, isFull: Boolean, location: ReaderLocation, startSessionTime: Long) {
        // The work runs in appScope, so this method returns before anything is recorded and the
        // work is not bound to the caller's lifecycle. The action receives this instance along
        // with the reader and AppsFlyer trackers.
        appScope.launch {
            OnOpenReaderAction(content, this@ComicsReaderAnalyticsApiImpl, readerAnalyticEvents, isFull, location, startSessionTime, appsFlyerAnalyticEvents)()
        }
    }

    override fun openOwnReaderScreen() {
        screenAnalyticEvents.openScreen(screenName = "/bookreader/zagruzhennoe")
    }

    override fun openReaderScreen(content: MediaContent) {
        // The path is built from the event form of the content type plus the content id, so every
        // title gets its own screen name, for example a comic with id 42 ends in its type segment
        // followed by "/42".
        screenAnalyticEvents.openScreen(screenName = "/bookreader/pdf/${content.contentType.toEventContentType()}/${content.id}")
    }

    override fun onOpenOwnReader(book: UserBook, startSessionTime: Long) {
        // User-loaded books are always reported as Pdf with no extra parameters, whatever book is
        // passed in.
        readerAnalyticEvents.onOpenOwnReader(
            OwnReaderContentType.Pdf,
            emptyMap(),
            startSessionTime
        )
        appsFlyerAnalyticEvents.onOpenOwnReader()
        // One timestamp is taken and given to both test events, so the two trackers record the
        // same instant.
        val time = System.currentTimeMillis()
        appsFlyerAnalyticEvents.onOpenOwnReaderTest(time)
        readerAnalyticEvents.onOpenOwnReaderTest(time)
    }

    override fun openDownloadScreen(content: MediaContent) {
        screenAnalyticEvents.openScreen(screenName = "/bookreader/download/${content.id}")
    }

    override fun openRenderScreen(content: MediaContent) {
        screenAnalyticEvents.openScreen(screenName = "/bookreader/otkrytie/${content.id}")
    }

    override fun openOwnRenderScreen() {
        screenAnalyticEvents.openScreen(screenName = "/bookreader/otkrytie/zagruzhennoe")
    }

    override fun closeDownloadScreen(content: MediaContent) {
        // This method and every content-bound reader event below send the content together with
        // the ReaderContentType from getContentType. That lets the tracker tell books, press,
        // summaries and comic subtypes apart.
        readerAnalyticEvents.closeDownloadScreen(content, content.getContentType())
    }

    override fun closeRenderScreen(content: MediaContent) {
        readerAnalyticEvents.closeRenderScreen(content, content.getContentType())
    }

    override fun closeOwnRenderScreen() {
        readerAnalyticEvents.closeOwnRenderScreen()
    }

    override fun downloadError(content: MediaContent) {
        readerAnalyticEvents.downloadError(content, content.getContentType())
    }

    override fun renderError(content: MediaContent) {
        readerAnalyticEvents.renderError(content, content.getContentType())
    }

    override fun renderOwnError() {
        readerAnalyticEvents.renderOwnError()
    }

    override fun onOpenSettingsScreen(content: MediaContent) {
        readerAnalyticEvents.openSettings(content, content.getContentType())
    }

    override fun onOpenOwnSettingsScreen() {
        readerAnalyticEvents.openOwnSettings()
    }

    override fun onChangeSettings(additionalParams: Map<String, String>) {
        readerAnalyticEvents.onChangeSettings(additionalParams)
    }

    override fun onOpenCatalogScreen(content: MediaContent) {
        readerAnalyticEvents.openCatalog(content, content.getContentType())
    }

    override fun onOpenOwnCatalogScreen() {
        readerAnalyticEvents.openOwnCatalog()
    }

    override fun onCloseCatalogScreen(content: MediaContent) {
        readerAnalyticEvents.closeCatalog(content, content.getContentType())
    }

    override fun onCloseOwnCatalogScreen() {
        readerAnalyticEvents.closeOwnCatalog()
    }

    override fun onCatalogChapterClick(content: MediaContent) {
        readerAnalyticEvents.onCatalogChapterClick(content, content.getContentType())
    }

    override fun onOwnCatalogChapterClick() {
        readerAnalyticEvents.onOwnCatalogChapterClick()
    }

    override fun onFullClick(content: MediaContent) {
        loginAnalyticEvents.onFullClickInReader(content)
    }

    override fun onFileDownloaded(content: MediaContent) {
        contentAnalyticsApi.onSuccessFullFileDownloaded(content)
    }

    override fun onFragmentEndShowed(content: CommonContent) {
        // Reported as a modal screen view with the content's id and title, not as a MediaContent
        // event.
        screenAnalyticEvents.openScreen("/modal/chitalka/cta/polnyi_dostup", content.id, content.title)
    }

    override fun onBuyModalShowed(content: MediaContent, buttonsList: List<TextModel>) {
        // Button labels are resolved through the Context, so the tracker receives the texts as
        // shown to the user. The modal type is always the same here.
        subscriptionAnalyticEvents.onBuyModalShowed(
            content,
            ModalAnalyticType.VKonceFragmenta,
            buttonsList.map { it.asString(context) }
        )
    }

    override fun onBuyContent(content: MediaContent, isSuccess: Boolean, price: Float, isBuyByCoins: Boolean, currency: String?) {
        val buyContentType = content.contentType.toBuyContentType()
        // A payment type is sent only for coin purchases; money purchases pass null.
        val buyPaymentType = if (isBuyByCoins) BuyPaymentType.Coins else null

        subscriptionAnalyticEvents.onBuyContent(
            content.toPayAnalyticData(),
            isSuccess,
            BuyFromPlace.ReadFragment,
            buyContentType,
            price,
            buyPaymentType
        )

        // AppsFlyer receives its own purchase event, chosen by payment method. For money, the
        // price is truncated toward zero and a null currency becomes an empty string. For example,
        // price 199.99 with currency null is sent as "199" and "".
        if (isBuyByCoins) {
            appsFlyerAnalyticEvents.onPurchaseByCoins(buyContentType.name)
        } else {
            appsFlyerAnalyticEvents.onPurchaseByMoney(price.toInt().toString(), currency.orEmpty(), buyContentType.name)
        }
    }

    override fun onFragmentEndButtonClick(
        content: MediaContent,
        buttonText: TextModel,
        contentPrice: Float?,
        buttonAction: ButtonAction
    ) {
        // The button action is mapped with toBuyTypeAction. The price may be null and is passed on
        // unchanged.
        subscriptionAnalyticEvents.onFragmentEndButtonClick(
            buttonText = buttonText.asString(context),
            buyTypeButton = buttonAction.toBuyTypeAction(),
            price = contentPrice,
            content = content
        )
    }

    override fun onAddBookmark(content: MediaContent) {
        readerAnalyticEvents.addBookmark(content, content.getContentType())
    }

    override fun onDeleteBookmark(content: MediaContent, isFromTapBar: Boolean) {
        readerAnalyticEvents.deleteBookmark(content, isFromTapBar, content.getContentType())
    }

    override fun goToBookmark(content: MediaContent, isFromSwipe: Boolean) {
        readerAnalyticEvents.goToBookmark(content, isFromSwipe, content.getContentType())
    }

    override fun openBookmarksScreen(content: MediaContent, isFromCatalog: Boolean) {
        readerAnalyticEvents.openBookmarksScreen(content, isFromCatalog, content.getContentType())
    }

    /**
     * Audio, podcast and podcast episode all fall back to Default. Comics are split by subtype:
     * COMICS with MANGA gives Manga, and with DEFAULT gives Default. Both whens are expressions
     * with no else branch, so they compile only while every case is listed, and a new case must be
     * given a mapping here.
     */
    internal fun MediaContent.getContentType(): ReaderContentType {
        return when (val contentType = contentType) {
            is ContentType.BOOK -> ReaderContentType.PdfBook
            is ContentType.AUDIO -> ReaderContentType.Default
            is ContentType.PODCAST -> ReaderContentType.Default
            is ContentType.PODCAST_EPISODE -> ReaderContentType.Default
            is ContentType.PRESS -> ReaderContentType.Press
            is ContentType.SUMMARY -> ReaderContentType.PdfSummary
            is ContentType.COMICS -> when (contentType.comicsSubType) {
                ComicsSubType.MANGA -> ReaderContentType.Manga
                ComicsSubType.WEBTOON -> ReaderContentType.WebToon
                ComicsSubType.COMICS -> ReaderContentType.Comics
                ComicsSubType.DEFAULT -> ReaderContentType.Default
            }
        }
    }

    internal suspend fun getPdfReaderAnalyticsSettings(contentType: ContentType): Map<String, String> {
        // first() suspends until the settings flow for this content type emits once, then stops
        // collecting. The map therefore shows the settings as they are at call time, not later
        // changes.
        val pdfSettings = pdfStylesSettings.settingsFlow(contentType).first()

        // buildMap keeps insertion order, so the five keys always come out in the order written
        // here.
        return buildMap {
            put("readingMode", pdfSettings.orientation.toAnalyticsString())
            put("readingProgress", pdfSettings.progressType.toAnalyticsString())
            // Every read type other than VERTICAL is reported as "horizontal".
            put("scroll", if (pdfSettings.readType == PdfReadingType.VERTICAL) "vertical" else "horizontal")
            put("volumeScroll", if (pdfSettings.isVolumeButtonsEnabled) "on" else "off")
            // This is the system-wide brightness setting as decimal text. It does not include any
            // brightness the reader window may set for itself.
            put("brightness", getSystemBrightness().toString())
        }
    }

    private fun getSystemBrightness(): Int {
        return Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    }
}
