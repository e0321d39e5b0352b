/*
 * Adapts the player module's analytics interface to the app's analytics event classes. Most
 * methods pass the MediaContent unchanged to PlayerAnalyticEvents. Screen tracking goes to
 * ScreenAnalyticEvents, downloads and widgets to ContentAnalyticEvents, and purchase flows to
 * SubscriptionAnalyticEvents, with player start and purchases also reported to
 * AppsFlyerAnalyticEvents. The class keeps no state of its own: Context is used only to resolve
 * TextModel values into strings, and ComposeClew only to read the last recorded event screen.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.navigation.events.AudioPlayerEventScreen
import ru.telvolin.books.core.navigation.events.lastEventScreen
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.DownloadFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ModalAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyContentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyTypeAction
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.service.connector.PlayerLoginEventContent

/**
 * Every dependency is received through the constructor and only read, so one instance can be
 * shared by all callers of PlayerAnalyticsApi.
 */
class PlayerAnalyticsApiImpl(
    private val clew: ComposeClew,
    private val screenAnalyticEvents: ScreenAnalyticEvents,
    private val playerAnalyticEvents: PlayerAnalyticEvents,
    private val loginAnalyticEvents: LoginAnalyticEvents,
    private val appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
    private val contentAnalyticEvents: ContentAnalyticEvents,
    private val subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
    private val context: Context,
) : PlayerAnalyticsApi {

    /**
     * When the player is collapsed, screen tracking returns to the screen recorded last in the
     * clew state. If no such screen exists, the current screen is cleared instead of being left
     * pointing at the player.
     */
    override fun onPlayerWrapped() {
        val eventScreenName = clew.state.lastEventScreen()?.screenName
        if (eventScreenName == null) {
            screenAnalyticEvents.clearScreen()
        } else {
            screenAnalyticEvents.openScreen(eventScreenName)
        }
    }

    override fun onOpenActionSheet(
        content: MediaContent,
        isMainPlayerScreen: Boolean
    ) = playerAnalyticEvents.onOpenActionSheet(content, isMainPlayerScreen)

    /**
     * The screen name is built from AudioPlayerEventScreen, and the content id and name are
     * attached. That makes opening the player a full screen-open event.
     */
    override fun onOpenPlayer(content: MediaContent) {
        val screen = AudioPlayerEventScreen(content)
        screenAnalyticEvents.openScreen(screen.eventScreenName, screen.content.id, screen.content.name)
    }

    /**
     * This uses changeScreen and passes only the screen name, so switching episodes inside an open
     * player updates the tracked screen without logging a new open with id and name.
     */
    override fun changeScreenForEpisode(content: MediaContent) {
        val screen = AudioPlayerEventScreen(content)
        screenAnalyticEvents.changeScreen(screen.eventScreenName)
    }

    /**
     * From here on, each one-line method forwards its MediaContent under the same or a
     * near-identical name on PlayerAnalyticEvents, with no extra logic.
     */
    override fun onBackClicked(content: MediaContent) =
        playerAnalyticEvents.onBackClicked(content = content)

    override fun onNextPartClick(content: MediaContent) =
        playerAnalyticEvents.onNextPartClicked(content = content)

    override fun seekBackward(content: MediaContent) =
        playerAnalyticEvents.seekBackward(content = content)

    override fun seekForward(content: MediaContent) =
        playerAnalyticEvents.seekForward(content = content)

    override fun onPlayClick(content: MediaContent) =
        playerAnalyticEvents.onPlayClick(content = content)

    override fun onProgressChanged(content: MediaContent) =
        playerAnalyticEvents.onProgressChanged(content = content)

    override fun onOpenCatalog(content: MediaContent) =
        playerAnalyticEvents.onOpenCatalog(content = content)

    override fun onActiveTimerClick(content: MediaContent) =
        playerAnalyticEvents.onActiveTimerClick(content = content)

    override fun onInitialTimerClick(content: MediaContent) =
        playerAnalyticEvents.onInitialTimerClick(content = content)

    override fun onSpeedClick(content: MediaContent) =
        playerAnalyticEvents.onSpeedClick(content = content)

    override fun onWishClick(content: MediaContent) =
        playerAnalyticEvents.onWishClick(content = content)

    override fun onUnWishClick(content: MediaContent) =
        playerAnalyticEvents.onUnWishClick(content = content)

    override fun onCloseCatalog(content: MediaContent) =
        playerAnalyticEvents.onCloseCatalog(content = content)

    override fun onPauseClick(content: MediaContent) =
        playerAnalyticEvents.onPauseClick(content = content)

    override fun onPreviousPartClick(content: MediaContent) =
        playerAnalyticEvents.onPreviousPartClicked(content = content)

    override fun onInfoClick(content: MediaContent) =
        playerAnalyticEvents.onInfoClick(content = content)

    override fun onInfoPodcastClick(content: MediaContent) =
        playerAnalyticEvents.onInfoPodcastClick(content = content)

    override fun onInfoEpisodePodcastClick(content: MediaContent) =
        playerAnalyticEvents.onInfoEpisodePodcastClick(content = content)

    override fun onShareClick(content: MediaContent) =
        playerAnalyticEvents.onShareClick(content = content)

    /**
     * The time is nullable and passed through as is, together with the until-end-of-part flag. How
     * these two combine is left to PlayerAnalyticEvents.
     */
    override fun onStartTimer(content: MediaContent, time: Int?, isUntilEndOfPart: Boolean) =
        playerAnalyticEvents.onStartTimerClick(
            content = content,
            time = time,
            isUntilEndOfPart = isUntilEndOfPart
        )

    override fun onStopTimer(content: MediaContent) =
        playerAnalyticEvents.onStopTimerClick(content = content)

    /**
     * The player-side login place is converted to the analytics LoginTapPlace by toAnalyticsData
     * before it is forwarded.
     */
    override fun onLoginButtonClick(
        isFromPopUp: Boolean,
        eventContent: PlayerLoginEventContent
    ) = loginAnalyticEvents.onLoginButtonClick(isFromPopUp, eventContent.toAnalyticsData())

    /**
     * The end-of-preview popup is reported as a screen open with a fixed modal path plus the
     * content id and title.
     */
    override fun onEndPopUpShowed(content: MediaContent) =
        screenAnalyticEvents.openScreen("/modal/pleer/cta/polnyi_dostup", content.id, content.title)

    /**
     * Player start goes to two sinks in turn. Only the internal event receives startSessionTime.
     */
    override fun onPlayContentStart(
        content: MediaContent,
        isFull: Boolean,
        startSessionTime: Long
    ) {
        playerAnalyticEvents.onPlayerStart(
            content = content,
            isFull = isFull,
            startSessionTime = startSessionTime
        )
        // The AppsFlyer event gets just the content and the isFull flag.
        appsFlyerAnalyticEvents.onPlayerStart(content = content, isFull = isFull)
    }

    /**
     * The widget open, tap and close events all go to ContentAnalyticEvents rather than to the
     * player events.
     */
    override fun openWidget(content: MediaContent) =
        contentAnalyticEvents.openWidget(content = content)

    override fun onWidgetTap(content: MediaContent) =
        contentAnalyticEvents.onWidgetTap(content = content)

    override fun tapOnPlayBtnOnMiniPlayer(content: MediaContent, isPlay: Boolean) {
        playerAnalyticEvents.tapOnPlayBtnOnMiniPlayer(content = content, isPlay = isPlay);
    }
    override fun closeWidget(content: MediaContent) =
        contentAnalyticEvents.closeWidget(content = content)

    /**
     * All three download-related events are tagged with the fixed place DownloadFromPlace.Pleer,
     * because they always come from the player.
     */
    override fun onDownloadPartClick(content: MediaContent) =
        contentAnalyticEvents.onDownloadAudioPartClick(
            content = content,
            downloadFromPlace = DownloadFromPlace.Pleer
        )

    override fun onStopDownloadPartClick(content: MediaContent) =
        contentAnalyticEvents.onStopDownloadAudioPartClick(
            content = content,
            downloadFromPlace = DownloadFromPlace.Pleer
        )

    override fun onRemoveFilePartClick(content: MediaContent) =
        contentAnalyticEvents.onDeleteAudioPartClick(
            content = content,
            downloadFromPlace = DownloadFromPlace.Pleer
        )

    override fun onSuccessPartDownloaded(content: MediaContent) =
        contentAnalyticEvents.onSuccessPartDownloaded(content = content)

    /**
     * Button labels are resolved to plain strings with the Context so analytics receives the text
     * the user sees. The modal type is fixed.
     */
    override fun onBuyModalShowed(
        content: MediaContent,
        buttonsList: List<TextModel>
    ) {
        subscriptionAnalyticEvents.onBuyModalShowed(
            content = content,
            modalType = ModalAnalyticType.VKonceFragmenta,
            buttonList = buttonsList.map { it.asString(context) }
        )
    }

    /**
     * Records one purchase attempt in the subscription analytics and in AppsFlyer. Both share the
     * same derived content type.
     */
    override fun onBuyContent(
        content: MediaContent,
        isSuccess: Boolean,
        price: Float,
        isBuyByCoins: Boolean,
        currency: String?
    ) {
        // The content type is computed once and reused, both as the typed value and through its
        // name for AppsFlyer.
        val buyContentType = content.contentType.toBuyContentType()
        // The payment type is set only for coin purchases. Money purchases pass null.
        val action = if (isBuyByCoins) BuyPaymentType.Coins else null
        // The place is always BuyFromPlace.ReadFragment here, whatever the content type.
        subscriptionAnalyticEvents.onBuyContent(
            payAnalyticData = content.toPayAnalyticData(),
            isSuccess = isSuccess,
            buyFromPlace = BuyFromPlace.ReadFragment,
            buyContentType = buyContentType,
            price = price,
            buyPaymentType = action
        )
        // The AppsFlyer event is chosen by payment method, and it is sent whether isSuccess is
        // true or false.
        if (isBuyByCoins) {
            appsFlyerAnalyticEvents.onPurchaseByCoins(buyContentType.name)
        } else {
            // The price is truncated toward zero before formatting, for example 149.99f becomes
            // "149". A null currency is sent as an empty string.
            appsFlyerAnalyticEvents.onPurchaseByMoney(
                price = price.toInt().toString(),
                currency = currency.orEmpty(),
                contentType = buyContentType.name
            )
        }
    }

    /**
     * The button text is resolved with the Context and the action is mapped to a buy type. The
     * price may be null and is passed through unchanged.
     */
    override fun onFragmentEndButtonClick(
        content: MediaContent,
        buttonText: TextModel,
        contentPrice: Float?,
        buttonAction: ButtonAction
    ) {
        subscriptionAnalyticEvents.onFragmentEndButtonClick(
            buttonText = buttonText.asString(context),
            buyTypeButton = buttonAction.toBuyTypeAction(),
            price = contentPrice,
            content = content
        )
    }

    /**
     * The when has no else branch and is used as an expression, so adding a new
     * PlayerLoginEventContent constant fails to compile until it is mapped here.
     */
    private fun PlayerLoginEventContent.toAnalyticsData(): LoginTapPlace =
        when (this) {
            PlayerLoginEventContent.PLAYER -> LoginTapPlace.PLAYER
            PlayerLoginEventContent.WISH -> LoginTapPlace.WISH
        }
}
