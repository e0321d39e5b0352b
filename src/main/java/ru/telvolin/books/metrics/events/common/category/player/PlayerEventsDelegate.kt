/*
 * Turns player, content-card and mini-player actions into analytics events. Each public method is
 * an override from PlayerAnalyticEvents and follows the same pattern: it creates a fresh
 * AnalyticEventBuilder, fills in a category, action, label, action group and product fields taken
 * from the given MediaContent, then calls send(). Some methods first derive a context, value, cd1
 * or filter name from their arguments. The only state is the injected agents list and three
 * immutable category constants, so calls may come in any order. The one exception is that
 * onPlayerStart and sendSpendTimeInPlayer build the same "<startSessionTime>_<id>" context, so
 * callers must pass the same startSessionTime for their events to line up.
 */
package ru.telvolin.books.metrics.events.common.category.player

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.cd1
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventContext
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.eventValue
import ru.telvolin.books.metrics.events.common.filterName
import ru.telvolin.books.metrics.events.common.position
import ru.telvolin.books.metrics.events.common.productCatalog
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.category.content.constants.AudioTimerFilterName
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentEventLabel
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentFilterName
import ru.telvolin.books.metrics.events.common.category.player.constants.PlayerCD1
import ru.telvolin.books.metrics.events.common.category.player.constants.PlayerEventContent
import ru.telvolin.books.metrics.events.common.category.player.constants.PlayerEventLabel
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.EventContent
import ru.telvolin.books.metrics.events.common.constants.EventLabel
import ru.telvolin.books.metrics.events.common.constants.StringEventContext
import ru.telvolin.books.metrics.events.common.constants.StringEventValue
import ru.telvolin.books.metrics.events.common.constants.toEventContext
import ru.telvolin.books.metrics.events.common.constants.toEventValue
import ru.telvolin.books.metrics.events.common.constants.toPosition
import ru.telvolin.books.metrics.events.common.constants.toProductCatalog
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName
import ru.telvolin.books.metrics.utils.toTransliteration

/**
 * Implements every event of PlayerAnalyticEvents. The agents list only satisfies the interface
 * property, and no method in this class reads it directly. Every method builds and sends exactly
 * one event and returns nothing.
 */
class PlayerEventsDelegate(
    override val agents: List<AnalyticAgent>
) : PlayerAnalyticEvents {

    /**
     * Category shared by most methods here, covering the player itself and playAudioClick.
     */
    private val pleer = EventCategoryImpl("pleer")
    /**
     * Category used only by playAudioFragmentClick, so card button taps are reported apart from
     * in-player taps.
     */
    private val kartochka = EventCategoryImpl("kartochka")
    /**
     * Category used only by tapOnPlayBtnOnMiniPlayer.
     */
    private val widgetCategory = EventCategoryImpl("widget")

    /**
     * Reports a tap on a card button that plays a fragment. It mirrors playAudioClick but differs
     * in two ways: it uses the kartochka category, and its label depends on the button action
     * instead of being fixed. contentPrice is read only for PURCHASEBYMONEY.
     */
    override fun playAudioFragmentClick(content: MediaContent,
                                        buttonText: String,
                                        action: ButtonAction,
                                        isMainButton: Boolean,
                                        floatingButton: Boolean,
                                        contentPrice: Double?) {
        // float_button is chosen only when both flags are true. For example, floatingButton = true
        // with isMainButton = false still yields multikartochka.
        val context = if (floatingButton && isMainButton) "float_button".toEventContext()
        else "multikartochka".toEventContext()

        AnalyticEventBuilder()
            .eventCategory(kartochka)
            .eventContext(context)
            .apply {
                // The value is set inside apply, so the builder chain carries on whether or not a
                // value was added. Actions other than the two purchase kinds send no value at all.
                when (action) {
                    // Coin purchases always report the literal value "1", whatever contentPrice
                    // holds.
                    ButtonAction.PURCHASEBYCOINS -> eventValue(StringEventValue("1"))
                    // A null price leaves the value unset. Otherwise toInt truncates toward zero,
                    // so a price of 149.9 is sent as "149" and 0.5 as "0".
                    ButtonAction.PURCHASEBYMONEY -> contentPrice?.let {
                        eventValue(StringEventValue(it.toInt().toString()))
                    }
                    else -> Unit
                }
            }
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(object : EventLabel {
                // The label is an anonymous EventLabel whose getter evaluates the when on each
                // read. Money purchases get a fixed label, and every other action gets the
                // transliterated button text, so two buttons with the same text produce the same
                // label.
                override val event: String
                    get() = when (action) {
                        ButtonAction.PURCHASEBYMONEY -> "kupit_za_rubli"
                        else -> buttonText.toTransliteration()
                    }
            })
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog())
            .send()
    }

    /**
     * Smallest player event here: it carries no context, value or content type, only the fixed
     * Slushat label and the product fields, including catalog.
     */
    override fun playChildAudioClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(PlayerEventLabel.Slushat)
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog())
            .send()
    }

    /**
     * Same context and value rules as playAudioFragmentClick, but sent under the pleer category
     * with the fixed Slushat label. The button text is therefore accepted but not used. The two
     * purchase branches appear in the opposite order, which has no effect because a when picks a
     * single branch.
     */
    override fun playAudioClick(content: MediaContent,
                                buttonText: String,
                                action: ButtonAction,
                                isMainButton: Boolean,
                                floatingButton: Boolean,
                                contentPrice: Double?) {
        val context = if (floatingButton && isMainButton) "float_button".toEventContext()
        else "multikartochka".toEventContext()

        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventContext(context)
            .apply {
                when (action) {
                    ButtonAction.PURCHASEBYMONEY -> contentPrice?.let {
                        eventValue(StringEventValue(it.toInt().toString()))
                    }
                    ButtonAction.PURCHASEBYCOINS -> eventValue(StringEventValue("1"))
                    else -> Unit
                }
            }
            .eventAction(CommonEventAction.ButtonTap)
            .eventLabel(PlayerEventLabel.Slushat)
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog())
            .send()
    }

    /**
     * Marks the start of a playback session as a Conversions event. cd1 separates full content
     * from a trial. The context joins the session start time and content id, so startSessionTime =
     * 1000 with id 42 gives "1000_42".
     */
    override fun onPlayerStart(content: MediaContent, isFull: Boolean, startSessionTime: Long) {

        // isFull picks the cd1 constant; the same rule is repeated in sendSpendTimeInPlayer.
        val cd1Event = if (isFull) PlayerCD1.Polnyi else PlayerCD1.Oznakomitelnyi
        val eventContext = "${startSessionTime}_${content.id}".toEventContext()

        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.Confirmed)
            .eventLabel(PlayerEventLabel.ZapuskPleera)
            .cd1(cd1Event)
            .eventContext(eventContext)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Conversions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog())
            .send()
    }

    /**
     * First of the plain ElementTap handlers that follow. They share one shape: the pleer
     * category, the content type mapped by the private toEventContent, the Interactions group, and
     * product name and id without a catalog. Only the label differs between them.
     */
    override fun onBackClicked(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.VihodNaPredEkran)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Same shape as onBackClicked; only the Na15SecNazad label sets it apart.
     */
    override fun seekBackward(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.Na15SecNazad)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Same shape as seekBackward, with the Na30SecVpered label.
     */
    override fun seekForward(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.Na30SecVpered)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Play and pause taps are separate methods, each with a fixed label. Mini-player taps go
     * through tapOnPlayBtnOnMiniPlayer instead.
     */
    override fun onPlayClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.Start)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    override fun onPauseClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.Stop)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Sends the Polzunok label with no position value, so the event records that a change happened
     * but not where it moved to.
     */
    override fun onProgressChanged(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.Polzunok)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Opening and closing the table of contents are reported by two methods that differ only in
     * label.
     */
    override fun onOpenCatalog(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.OglavlenieOpen)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    override fun onCloseCatalog(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.OglavlenieClose)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Next and previous part taps are two methods differing only in label; neither records which
     * part was involved.
     */
    override fun onNextPartClicked(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.SledChast)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    override fun onPreviousPartClicked(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.PredChast)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Adds a context to the common shape: glavniy_ekran when the sheet opens from the main player
     * screen, soderzhanie otherwise.
     */
    override fun onOpenActionSheet(content: MediaContent, isMainPlayerScreen: Boolean) {
        val eventContext =
            if (isMainPlayerScreen) "glavniy_ekran".toEventContext()
            else "soderzhanie".toEventContext()
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.ActionSheet)
            .eventContent(content.contentType.toEventContent())
            .eventContext(eventContext)
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Sends SleepTimerOn, while onInitialTimerClick below sends SleepTimerOff. Starting and
     * stopping the timer itself are reported separately by onStartTimerClick and onStopTimerClick.
     */
    override fun onActiveTimerClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.SleepTimerOn)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    override fun onInitialTimerClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.SleepTimerOff)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    override fun onSpeedClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.MenuSkorosti)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Unlike the private toEventContent, which folds podcasts and episodes into one value, this
     * method maps the content type itself. A podcast, a podcast episode and any other type each
     * get their own content value.
     */
    override fun onWishClick(content: MediaContent) {

        // A podcast episode maps to VypuskPodcasta. Books and every other content type fall
        // through to Audio.
        val evContent = when (content.contentType) {
            is ContentType.PODCAST -> PlayerEventContent.Podcast
            is ContentType.PODCAST_EPISODE -> PlayerEventContent.VypuskPodcasta
            else -> PlayerEventContent.Audio
        }

        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.Otlozhit)
            .eventContent(evContent)
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Mirror of onWishClick with the UbratIzOtlozhennogo label. The content mapping is repeated,
     * so a change to one should be made in both.
     */
    override fun onUnWishClick(content: MediaContent) {

        val evContent = when (content.contentType) {
            is ContentType.PODCAST -> PlayerEventContent.Podcast
            is ContentType.PODCAST_EPISODE -> PlayerEventContent.VypuskPodcasta
            else -> PlayerEventContent.Audio
        }

        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.UbratIzOtlozhennogo)
            .eventContent(evContent)
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * The three info handlers that follow differ only in label. The caller picks which one fits
     * the content; this method does not check the content type.
     */
    override fun onInfoClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.InfoOKnige)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    override fun onInfoPodcastClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.InfoOPodcaste)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    override fun onInfoEpisodePodcastClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.InfoOVypuske)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Share taps use the common shape with the PodelitsyaSsilkoy label.
     */
    override fun onShareClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.PodelitsyaSsilkoy)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * isUntilEndOfPart takes precedence: when it is true the value is do_konca_shasti and time is
     * ignored. Otherwise the minutes go into a string template, so time = 15 gives "15_min" and a
     * null time gives "null_min".
     */
    override fun onStartTimerClick(content: MediaContent, time: Int?, isUntilEndOfPart: Boolean) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventValue(if (isUntilEndOfPart) "do_konca_shasti".toEventValue() else "${time}_min".toEventValue())
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.ZapustitSleepTimer)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Stopping the timer sends no value, only the OstanovitSleepTimer label with the common shape.
     */
    override fun onStopTimerClick(content: MediaContent) {
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(PlayerEventLabel.OstanovitSleepTimer)
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .send()
    }

    /**
     * Non-interactive report of listening time within one session. Its context has the same
     * "<startSessionTime>_<id>" format as onPlayerStart, so both events share a key when given the
     * same start time. listenMinutes becomes the value as a plain string, and percentPosition goes
     * into the position field.
     */
    override fun sendSpendTimeInPlayer(
        content: MediaContent,
        isFull: Boolean,
        listenMinutes: Int,
        startSessionTime: Long,
        percentPosition: Int,
        isDownload: Boolean
    ) {
        // The filter name separates downloaded playback from streaming, based only on isDownload.
        val timerFilterName =
            if (isDownload) AudioTimerFilterName.Zagrushennoe
            else AudioTimerFilterName.Streaming

        val cd1Event = if (isFull) PlayerCD1.Polnyi else PlayerCD1.Oznakomitelnyi
        // Carries more fields than any other event here: filter name, cd1, context, value, content
        // type, catalog and position all go into one builder.
        AnalyticEventBuilder()
            .eventCategory(pleer)
            .filterName(timerFilterName)
            .eventAction(CommonEventAction.Confirmed)
            .eventLabel(PlayerEventLabel.Timer)
            .cd1(cd1Event)
            .eventContext("${startSessionTime}_${content.id}".toEventContext())
            .eventValue(listenMinutes.toString().toEventValue())
            .eventContent(content.contentType.toEventContent())
            .actionGroup(ActionGroup.NonInteractions)
            .productName(content.title.toProductName())
            .productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog())
            .position(percentPosition.toPosition())
            .send()
    }

    /**
     * Reports a play or pause tap on the mini-player under the widget category. The label comes
     * from isPlay, and the filter name comes from the file format, not the content type.
     */
    override fun tapOnPlayBtnOnMiniPlayer(content: MediaContent, isPlay: Boolean) {
        // The mapped content type is not sent as content. Its event string is wrapped as the
        // context instead, so a podcast sends the event string of PlayerEventContent.Podcast as
        // its context.
        val contentType = content.contentType.toEventContent()
        val label = if (isPlay) ContentEventLabel.Play else ContentEventLabel.Pause
        // The when has no else branch and is used as an expression, so it must cover every
        // FileType. Adding a file type will stop this from compiling until a filter name is mapped
        // for it.
        val filterName = when (content.fileType) {
            FileType.EPUB -> ContentFilterName.Epub
            FileType.MP3 -> ContentFilterName.Audio
            FileType.PDF -> ContentFilterName.Pdf
        }

        AnalyticEventBuilder()
            .eventCategory(widgetCategory)
            .eventAction(CommonEventAction.ElementTap)
            .eventLabel(label)
            .filterName(filterName)
            .eventContext(StringEventContext(contentType.event))
            .actionGroup(ActionGroup.Interactions)
            .productId(content.id.toProductId())
            .productName(content.title.toProductName())
            .productCatalog(content.catalogId.toProductCatalog())
            .send()
    }

    /**
     * Member extension used by most handlers. It puts both podcast types under Podcast and every
     * other content type under Audio. Because it is private, it has no effect on code outside this
     * class.
     */
    private fun ContentType.toEventContent(): EventContent {
        return when (this) {
            is ContentType.PODCAST,
            ContentType.PODCAST_EPISODE -> PlayerEventContent.Podcast
            else -> PlayerEventContent.Audio
        }
    }
}
