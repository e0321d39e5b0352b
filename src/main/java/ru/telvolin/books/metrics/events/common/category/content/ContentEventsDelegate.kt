/*
 * Turns content-related user actions into analytics events. Each override starts a fresh
 * AnalyticEventBuilder and chains the setters from AnalyticEventBuilderExtentions to fill the
 * category, action, label and action group. Where a MediaContent or an id is at hand, it also
 * fills the product id, name and catalog, then calls send. The top-level functions translate
 * ContentType and FileType into content and filter constants, and podcast episodes are either kept
 * apart or folded into podcasts. Category names and a few fixed labels live in private vals, and
 * nothing else is kept between calls.
 */
package ru.telvolin.books.metrics.events.common.category.content

import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentEventContent
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentFilterName
import ru.telvolin.books.metrics.events.common.category.subscription.constants.SubscriptionFilterName
import ru.telvolin.books.metrics.events.common.constants.FilterName
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.CommonAuthor
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.buttonLocation
import ru.telvolin.books.metrics.events.common.cd1
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventContext
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.eventValue
import ru.telvolin.books.metrics.events.common.filterName
import ru.telvolin.books.metrics.events.common.productCatalog
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.productNameUri
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentCD1
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentEventLabel
import ru.telvolin.books.metrics.events.common.category.media.constants.MediaEventLabel
import ru.telvolin.books.metrics.events.common.category.subscription.constants.toEventLabel
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.DownloadFromPlace
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonButtonLocation
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.EventLabel
import ru.telvolin.books.metrics.events.common.constants.toProductCatalog
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName
import ru.telvolin.books.metrics.events.common.constants.StringButtonLocation
import ru.telvolin.books.metrics.events.common.constants.StringEventContext
import ru.telvolin.books.metrics.events.common.constants.StringEventValue
import ru.telvolin.books.metrics.events.common.constants.StringProductName
import ru.telvolin.books.metrics.utils.toTransliteration

/**
 * The when has no else branch, so it compiles only while it lists every ContentType; adding a
 * content type forces a choice here and in the other ContentType mappings below. Podcast episodes
 * keep their own VypuskPodkasta value here.
 */
internal fun ContentType.toEventContent(): ContentEventContent = when (this) {
    is ContentType.BOOK -> ContentEventContent.Knigi
    is ContentType.AUDIO -> ContentEventContent.Audio
    is ContentType.PRESS -> ContentEventContent.Pressa
    is ContentType.SUMMARY -> ContentEventContent.Summary
    is ContentType.PODCAST -> ContentEventContent.Podkast
    is ContentType.COMICS -> ContentEventContent.Comics
    is ContentType.PODCAST_EPISODE -> ContentEventContent.VypuskPodkasta
}

// Podcast episodes are reported as podcasts here
internal fun ContentType.toEventContentWithoutEpisode(): ContentEventContent = when (this) {
    is ContentType.BOOK -> ContentEventContent.Knigi
    is ContentType.AUDIO -> ContentEventContent.Audio
    is ContentType.PRESS -> ContentEventContent.Pressa
    is ContentType.SUMMARY -> ContentEventContent.Summary
    is ContentType.PODCAST,
    is ContentType.PODCAST_EPISODE -> ContentEventContent.Podkast
    is ContentType.COMICS -> ContentEventContent.Comics
}

/**
 * Maps content types to SubscriptionFilterName values. Only the mif events use it; the widget,
 * download and button events take their filter from the file format instead.
 */
private fun ContentType.toFilterName(): FilterName = when (this) {
    is ContentType.AUDIO -> SubscriptionFilterName.Audio
    is ContentType.BOOK -> SubscriptionFilterName.Knigi
    is ContentType.COMICS -> when (this.comicsSubType) {
        // A comic with the DEFAULT subtype is reported the same way as one marked COMICS.
        ComicsSubType.COMICS,
        ComicsSubType.DEFAULT -> SubscriptionFilterName.Comics
        ComicsSubType.MANGA -> SubscriptionFilterName.Manga
        ComicsSubType.WEBTOON -> SubscriptionFilterName.Webtoon
    }
    is ContentType.PODCAST -> SubscriptionFilterName.Podkast
    is ContentType.PRESS -> SubscriptionFilterName.Pressa
    is ContentType.SUMMARY -> SubscriptionFilterName.Summary
    is ContentType.PODCAST_EPISODE -> SubscriptionFilterName.VypuskPodkasta
}

/**
 * Maps file formats to ContentFilterName, with MP3 reported as Audio. The same table is written
 * out inline in onSuccessRemoveFromReadContent.
 */
private fun FileType.toFilterName(): FilterName = when (this) {
    FileType.EPUB -> ContentFilterName.Epub
    FileType.PDF -> ContentFilterName.Pdf
    FileType.MP3 -> ContentFilterName.Audio
}

/**
 * Every call builds its own AnalyticEventBuilder, so calls never share parameters. The order of
 * the setters in a chain only decides the order of the add calls on that builder.
 */
class ContentEventsDelegate(
    override val agents: List<AnalyticAgent>,
) : ContentAnalyticEvents {

    /**
     * Category constants, each string becoming the eventCategory value. content is used by most
     * methods, and the others below serve narrower groups.
     */
    private val contentCategory = EventCategoryImpl("content")
    /**
     * Used only by onSearchTopGenreTap.
     */
    private val searchCategory = EventCategoryImpl("search")
    /**
     * Used by openWidget, onWidgetTap and closeWidget.
     */
    private val widgetCategory = EventCategoryImpl("widget")
    /**
     * Used by showMultiButtons, and by the audio-part methods when the place is Kartochka.
     */
    private val kartochkaCategory = EventCategoryImpl("kartochka")
    /**
     * Picked by the audio-part methods when the place is Pleer.
     */
    private val pleerCategory = EventCategoryImpl("pleer")
    /**
     * Used only by onSuccessRemoveFromReadContent.
     */
    private val readAndListenCategory = EventCategoryImpl("chitayu_slushayu")
    /**
     * Used only by onSuccessFilterClick.
     */
    private val collectionCategory = EventCategoryImpl("collection")
    /**
     * Shared by the two mif show events and the two mif button-tap events.
     */
    private val mifCategory = EventCategoryImpl("mif")

    /**
     * Fixed location for onImportantArticleTap, which has no collection title to report.
     */
    private val importantArticleButtonLocation = StringButtonLocation("vazhnaya_statya")

    /**
     * Fixed product name for onSuccessOwnFileDownloaded, which gets no MediaContent to take a
     * title from.
     */
    private val zagruzhennoeProductName = StringProductName("zagruzhennoe")
    /**
     * Chosen by isFilter: true gives filter_on, false gives filter_off, and null leaves
     * eventContext unset. Used by onContentTap, onArticleTap and onSuccessAddContentWish.
     */
    private val filterOnEventContext = StringEventContext("filter_on")
    private val filterOffEventContext = StringEventContext("filter_off")

    /**
     * Sends the rating as the event value string, so a rate of 4 becomes "4"; the number is not
     * checked against any range here.
     */
    override fun rateContent(content: MediaContent, rate: Int) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.Confirmed)
            .eventLabel(ContentEventLabel.Ocenka)
            .eventValue(StringEventValue(rate.toString()))
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog())
            .send()
    }

    /**
     * Builds one tap event whose optional keys depend on analyticData and isFilter, while content
     * always supplies id, type, title and catalog.
     */
    override fun onContentTap(
        analyticData: AnalyticData?,
        isFilter: Boolean?,
        content: MediaContent,
    ) {
        // CD1 comes only from analyticData. Null analyticData means no CD1 key; isAvailableForUser
        // true gives Dostupen, and false or null both give NeDostupen. Example:
        // AnalyticData("New", null) gives NeDostupen and button location "New".
        val cd1: ContentCD1? = analyticData?.let {
            val isAvailable = it.isAvailableForUser
            when (isAvailable) {
                true -> ContentCD1.Dostupen
                else -> ContentCD1.NeDostupen
            }
        }
        // The apply blocks let the chain add keys conditionally without breaking it. Inside them,
        // setter calls resolve to the builder, because the inner receiver is a Boolean, String or
        // ContentCD1 that has no such function.
        val event = AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ElementTap)
            .apply {
                // Inside this block isFilter is the non-null parameter smart-cast to Boolean, so
                // the when picks on its value.
                isFilter?.apply {
                    eventContext(
                        when {
                            isFilter -> filterOnEventContext
                            else -> filterOffEventContext
                        }
                    )
                }
            }
            .eventLabel(ContentEventLabel.Kartochka)
            .apply {
                // The title is used verbatim, even when blank; onSuccessAddContentWish instead
                // maps blank titles to NoName.
                analyticData?.feedCollectionTitle?.apply {
                    buttonLocation(
                        StringButtonLocation(this)
                    )
                }
                // Skipped when analyticData was null, so the event then has no CD1 key.
                cd1?.apply {
                    cd1(this)
                }
            }
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .eventContent(content.contentType.toEventContent())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog())

        // Sent once, after every key is in place.
        event.send()
    }

    /**
     * Article taps always report Media as content and Dostupen as CD1, set no catalog, and pass a
     * null name straight to productName.
     */
    override fun onArticleTap(
        id: Int,
        name: String?,
        titleCollection: String?,
        isFilter: Boolean?,
    ) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(label = ContentEventLabel.Kartochka)
            .apply {
                // Collection title and filter state are each added only when non-null, and a blank
                // title is kept as is.
                titleCollection?.apply {
                    buttonLocation(StringButtonLocation(this))
                }
                isFilter?.apply {
                    eventContext(if (isFilter) filterOnEventContext else filterOffEventContext)
                }
            }
            .eventContent(ContentEventContent.Media)
            .cd1(ContentCD1.Dostupen)
            .actionGroup(ActionGroup.Interactions)
            .productId(id.toProductId())
            .productName(
                name?.toProductName()
            )
            .send()
    }

    /**
     * Same tap as onArticleTap, but with a fixed button location and without content type, CD1 or
     * filter context.
     */
    override fun onImportantArticleTap(
        id: Int,
        name: String?,
    ) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(ContentEventLabel.Kartochka)
            .buttonLocation(buttonLocation = importantArticleButtonLocation)
            .actionGroup(ActionGroup.Interactions)
            .productId(id.toProductId())
            .productName(name?.toProductName())
            .send()
    }

    /**
     * The link goes through toProductName and then productNameUri, the only setter in this class
     * that writes through addUri. No id or catalog is set.
     */
    override fun onArticleUrlTap(url: String) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(label = MediaEventLabel.Ssylka)
            .actionGroup(ActionGroup.Interactions)
            .productNameUri(url.toProductName())
            .send()
    }

    /**
     * Reports a widget opening: the widget kind follows the file format, and the context follows
     * the content type.
     */
    override fun openWidget(content: MediaContent) {
        // MP3 maps to the player, while EPUB and PDF both map to the reader.
        val eventContent = when (content.fileType) {
            FileType.MP3 -> ContentEventContent.Pleer
            else -> ContentEventContent.Chitalka
        }
        // The filter comes from the file format, so an MP3 podcast episode gets Audio here, while
        // the context below folds it into Podkast.
        val filterName = content.fileType.toFilterName()

        AnalyticEventBuilder()
            .eventCategory(widgetCategory)
            .eventAction(action = CommonEventAction.Confirmed)
            .eventLabel(ContentEventLabel.Open)
            .eventContent(eventContent)
            .filterName(filterName)
            .eventContext(
                StringEventContext(content.contentType.toEventContentWithoutEpisode().event)
            )
            .actionGroup(ActionGroup.NonInteractions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * Sends one ButtonShow event for the main button and then one per entry of
     * additionalButtonData, so a map of two entries yields three events. All of them share
     * category, content type, filter and product keys.
     */
    override fun showMultiButtons(
        content: MediaContent,
        additionalButtonData: Map<String, ButtonAction>,
        mainButtonName: String,
        mainButtonAction: ButtonAction,
        contentPrice: Double?,
    ) {
        val filterName = content.fileType.toFilterName()
        // A money purchase always gets the fixed label kupit_za_rubli; any other action uses the
        // transliterated button text.
        val mainButtonTransliterateText = when (mainButtonAction) {
            ButtonAction.PURCHASEBYMONEY -> "kupit_za_rubli"
            else -> mainButtonName.toTransliteration()
        }
        // Wrapped in an anonymous EventLabel so that a computed string can go where eventLabel
        // expects a constant.
        val mainButtonEventLabel = object : EventLabel {
            override val event: String
                get() = mainButtonTransliterateText
        }

        AnalyticEventBuilder()
            .eventCategory(kartochkaCategory)
            .apply {
                // при покупке за рубли передаётся цена, при покупке за монеты — всегда 1
                when (mainButtonAction) {
                    ButtonAction.PURCHASEBYMONEY -> {
                        // The price is truncated by toInt, so 199.99 is sent as "199"; a null
                        // price leaves eventValue unset. Actions other than money and coins set no
                        // value.
                        contentPrice?.let { eventValue(StringEventValue(it.toInt().toString())) }
                    }
                    ButtonAction.PURCHASEBYCOINS -> {
                        eventValue(StringEventValue("1"))
                    }
                    else -> Unit
                }
            }
            .eventAction(action = CommonEventAction.ButtonShow)
            .eventLabel(mainButtonEventLabel)
            .eventContent(content.contentType.toEventContent())
            .filterName(filterName)
            .actionGroup(ActionGroup.NonInteractions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog())
            .send()

        // по кнопкам "ещё" события отправляются все
        additionalButtonData.forEach {
            // Each entry maps button text to its action; the action drives both the label rule and
            // the value rule, just as for the main button.
            val additionalButtonTransliterateText = when (it.value) {
                ButtonAction.PURCHASEBYMONEY -> "kupit_za_rubli"
                else -> it.key.toTransliteration()
            }
            val additionalButtonEventLabel = object : EventLabel {
                override val event: String
                    get() = additionalButtonTransliterateText
            }

            AnalyticEventBuilder()
                .eventCategory(kartochkaCategory)
                .apply {
                    when (it.value) {
                        ButtonAction.PURCHASEBYMONEY -> {
                            // The lambda names its parameter price because it already refers to
                            // the map entry.
                            contentPrice?.let { price -> eventValue(StringEventValue(price.toInt().toString())) }
                        }
                        ButtonAction.PURCHASEBYCOINS -> {
                            eventValue(StringEventValue("1"))
                        }
                        else -> Unit
                    }
                }
                .eventAction(action = CommonEventAction.ButtonShow)
                .eventLabel(additionalButtonEventLabel)
                .eventContent(content.contentType.toEventContent())
                .filterName(filterName)
                .actionGroup(ActionGroup.NonInteractions)
                .productId(content.id.toProductId())
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
                .send()
        }
    }

    /**
     * Same keys as openWidget, but reported as a tap with the Widget label and the interactions
     * group.
     */
    override fun onWidgetTap(content: MediaContent) {
        val eventContent = when (content.fileType) {
            FileType.MP3 -> ContentEventContent.Pleer
            else -> ContentEventContent.Chitalka
        }
        val filterName = content.fileType.toFilterName()

        AnalyticEventBuilder()
            .eventCategory(widgetCategory)
            .eventAction(action = CommonEventAction.ElementTap)
            .eventLabel(ContentEventLabel.Widget)
            .eventContent(eventContent)
            .eventContext(
                StringEventContext(content.contentType.toEventContentWithoutEpisode().event)
            )
            .filterName(filterName)
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * Same shape as onWidgetTap, reported as a button tap with the Close label.
     */
    override fun closeWidget(content: MediaContent) {
        val eventContent = when (content.fileType) {
            FileType.MP3 -> ContentEventContent.Pleer
            else -> ContentEventContent.Chitalka
        }
        val filterName = content.fileType.toFilterName()

        AnalyticEventBuilder()
            .eventCategory(widgetCategory)
            .eventAction(action = CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.Close)
            .eventContent(eventContent)
            .eventContext(
                StringEventContext(content.contentType.toEventContentWithoutEpisode().event)
            )
            .filterName(filterName)
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * The id arrives as a String and goes through its own toProductId; no content type or catalog
     * is known here.
     */
    override fun onKionRecommendationClick(title: String, id: String) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(ContentEventLabel.Kion)
            .actionGroup(ActionGroup.Interactions)
            .productName(title.toProductName())
            .productId(id.toProductId())
            .send()
    }

    /**
     * Sets no content type, so beyond action and label the event carries only the product keys.
     */
    override fun onSuccessAddToDoneContent(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.Prochitano)
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * Tap to download the whole content; the part-level taps below differ only in label and in how
     * they pick the category.
     */
    override fun onDownloadContent(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.Zagruzit)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    override fun onDownloadAudioPartClick(
        content: MediaContent,
        downloadFromPlace: DownloadFromPlace,
    ) {
        // Exhaustive over DownloadFromPlace, so the same action is filed under the player or the
        // card category depending on where the tap happened.
        val category = when (downloadFromPlace) {
            DownloadFromPlace.Pleer -> pleerCategory
            DownloadFromPlace.Kartochka -> kartochkaCategory
        }

        AnalyticEventBuilder()
            .eventCategory(category)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.ZagruzitChast)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * Same event as onDownloadAudioPartClick, with the OstanovitZagruzku label.
     */
    override fun onStopDownloadAudioPartClick(
        content: MediaContent,
        downloadFromPlace: DownloadFromPlace,
    ) {
        val category = when (downloadFromPlace) {
            DownloadFromPlace.Pleer -> pleerCategory
            DownloadFromPlace.Kartochka -> kartochkaCategory
        }

        AnalyticEventBuilder()
            .eventCategory(category)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.OstanovitZagruzku)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * Same event as onDownloadAudioPartClick, with the UdalitChast label.
     */
    override fun onDeleteAudioPartClick(content: MediaContent, downloadFromPlace: DownloadFromPlace) {
        val category = when (downloadFromPlace) {
            DownloadFromPlace.Pleer -> pleerCategory
            DownloadFromPlace.Kartochka -> kartochkaCategory
        }

        AnalyticEventBuilder()
            .eventCategory(category)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.UdalitChast)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * A completed part download is sent as Confirmed and non-interaction. Chast as content tells
     * it apart from the full-file event below, which shares the Zagruzka label.
     */
    override fun onSuccessPartDownloaded(content: MediaContent) {
        val filterName = content.fileType.toFilterName()

        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(action = CommonEventAction.Confirmed)
            .eventLabel(label = ContentEventLabel.Zagruzka)
            .eventContent(ContentEventContent.Chast)
            .filterName(filterName)
            .actionGroup(ActionGroup.NonInteractions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * Full-file counterpart of onSuccessPartDownloaded, reported with Celikom.
     */
    override fun onSuccessFullFileDownloaded(content: MediaContent) {
        val filterName = content.fileType.toFilterName()

        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(action = CommonEventAction.Confirmed)
            .eventLabel(label = ContentEventLabel.Zagruzka)
            .eventContent(ContentEventContent.Celikom)
            .filterName(filterName)
            .actionGroup(ActionGroup.NonInteractions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * MP3 returns before anything is built, so only EPUB and PDF own files produce an event.
     */
    override fun onSuccessOwnFileDownloaded(fileType: FileType) {
        if (fileType == FileType.MP3) return

        val filterName = fileType.toFilterName()

        // With no MediaContent, the event has only the fixed product name and no id or catalog.
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(action = CommonEventAction.Confirmed)
            .eventLabel(label = ContentEventLabel.Zagruzka)
            .eventContent(ContentEventContent.Celikom)
            .filterName(filterName)
            .actionGroup(ActionGroup.NonInteractions)
            .productName(zagruzhennoeProductName)
            .send()
    }

    /**
     * Download-all tap, with the same keys as onDownloadContent and the ZagruzitVse label.
     */
    override fun onDownloadAllAudioParts(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.ZagruzitVse)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * Share tap with the usual product keys; the shared link itself is not part of the event.
     */
    override fun onShareClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ElementTap)
            .eventContent(content.contentType.toEventContent())
            .eventLabel(ContentEventLabel.PodelitsyaSsilkoy)
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * The smallest event here: category, action, label and group only, with no product data.
     */
    override fun onSuccessFilterClick() {
        AnalyticEventBuilder()
            .eventCategory(collectionCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.DostupnoMne)
            .actionGroup(ActionGroup.Interactions)
            .send()
    }

    /**
     * Mif events take their filter from the content type through SubscriptionFilterName, not from
     * the file format.
     */
    override fun onMifShowWithoutSubscription(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(mifCategory)
            .eventAction(CommonEventAction.Show)
            .eventLabel(label = ContentEventLabel.MifOffer)
            .filterName(content.contentType.toFilterName())
            .actionGroup(ActionGroup.NonInteractions)
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * The label comes from the tapped button's text through toEventLabel.
     */
    override fun onMifWithoutSubscriptionButtonsTap(content: MediaContent, buttonText: String) {
        AnalyticEventBuilder()
            .eventCategory(mifCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(label = (buttonText.toEventLabel()))
            .filterName(content.contentType.toFilterName())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Differs from onMifShowWithoutSubscription only in its MifDostupen label.
     */
    override fun onMifShowWithSubscription(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(mifCategory)
            .eventAction(CommonEventAction.Show)
            .eventLabel(label = ContentEventLabel.MifDostupen)
            .filterName(content.contentType.toFilterName())
            .actionGroup(ActionGroup.NonInteractions)
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Builds exactly the same keys and values as onMifWithoutSubscriptionButtonsTap, so these two
     * taps cannot be told apart from the event alone.
     */
    override fun onMifWithSubscriptionButtonsTap(content: MediaContent, buttonText: String) {
        AnalyticEventBuilder()
            .eventCategory(mifCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(label = (buttonText.toEventLabel()))
            .filterName(content.contentType.toFilterName())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * isFull picks CD1: true gives Polnyi, false gives Oznakomitelnyi.
     */
    override fun onSuccessRemoveFromReadContent(
        content: MediaContent,
        isFull: Boolean,
    ) {
        val cd1 = when {
            isFull -> ContentCD1.Polnyi
            else -> ContentCD1.Oznakomitelnyi
        }
        // Same mapping as FileType.toFilterName, written out here.
        val filterName = when (content.fileType) {
            FileType.PDF -> ContentFilterName.Pdf
            FileType.MP3 -> ContentFilterName.Audio
            FileType.EPUB -> ContentFilterName.Epub
        }

        AnalyticEventBuilder()
            .eventCategory(readAndListenCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.UdalitIzSpiska)
            .actionGroup(ActionGroup.Interactions)
            .eventContent(content.contentType.toEventContent())
            .cd1(cd1)
            .filterName(filterName)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    /**
     * Wish events group audio, books, comics and summaries together as Kartochka, while press,
     * podcasts and episodes keep their own content values.
     */
    override fun onSuccessAddContentWish(
        content: MediaContent,
        feedCollectionTitle: String?,
        isFilter: Boolean?,
    ) {
        val event = when (content.contentType) {
            is ContentType.AUDIO, is ContentType.BOOK, is ContentType.COMICS, is ContentType.SUMMARY -> ContentEventContent.Kartochka
            is ContentType.PRESS -> ContentEventContent.Pressa
            is ContentType.PODCAST -> ContentEventContent.Podkast
            is ContentType.PODCAST_EPISODE -> ContentEventContent.VypuskPodkasta
        }

        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.Otlozhit)
            .eventContent(event)
            .apply {
                // A null title adds no location; a blank one, such as "" or "  ", is sent as
                // NoName; anything else is sent verbatim.
                feedCollectionTitle?.apply {
                    buttonLocation(
                        if (feedCollectionTitle.isBlank()) CommonButtonLocation.NoName else StringButtonLocation(feedCollectionTitle)
                    )
                }
                // Same filter context rule as in onContentTap.
                isFilter?.apply {
                    eventContext(if (isFilter) filterOnEventContext else filterOffEventContext)
                }
            }
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog())
            .send()
    }

    /**
     * Collections report Podborka and follow the same blank-title rule, but set no catalog or
     * filter context.
     */
    override fun onSuccessAddCollectionWish(
        content: CommonCollection,
        feedCollectionTitle: String?,
    ) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.Otlozhit)
            .eventContent(ContentEventContent.Podborka)
            .apply {
                feedCollectionTitle?.apply {
                    buttonLocation(
                        if (feedCollectionTitle.isBlank()) CommonButtonLocation.NoName else StringButtonLocation(feedCollectionTitle)
                    )
                }
            }
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Author wish: Persona as content, with the author's title and id and no catalog.
     */
    override fun onSuccessAddAuthorWish(content: CommonAuthor) {
        AnalyticEventBuilder()
            .eventCategory(contentCategory)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(ContentEventLabel.Otlozhit)
            .eventContent(ContentEventContent.Persona)
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Sets no actionGroup, unlike every other method in this class.
     */
    override fun onSearchTopGenreTap(id: Int, name: String) {
        AnalyticEventBuilder()
            .eventCategory(searchCategory)
            .eventAction(action = CommonEventAction.ElementTap)
            .eventLabel(ContentEventLabel.Genre)
            .productName(name.toProductName())
            .productId(id.toProductId())
            .send()
    }
}
