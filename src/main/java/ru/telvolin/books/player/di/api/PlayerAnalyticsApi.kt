/*
 * Defines the analytics callbacks that the player module calls to report user actions and playback
 * events, which the host application implements. Nearly every method takes the MediaContent in
 * focus, so each event can be attributed to a book or episode. No method returns a value, so
 * reporting never feeds back into player logic.
 */
package ru.telvolin.books.player.di.api

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.player.service.connector.PlayerLoginEventContent

interface PlayerAnalyticsApi {
    fun onCloseCatalog(content: MediaContent)
    fun onOpenCatalog(content: MediaContent)
    fun onBackClicked(content: MediaContent)
    fun onOpenPlayer(content: MediaContent)
    /**
     * Reports a started timer. The time value is nullable and is sent alongside the
     * isUntilEndOfPart flag.
     */
    fun onStartTimer(
        content: MediaContent,
        time: Int?,
        isUntilEndOfPart: Boolean
    )
    fun onStopTimer(content: MediaContent)
    fun onInitialTimerClick(content: MediaContent)
    fun onActiveTimerClick(content: MediaContent)
    /**
     * This is one of the few events not tied to a MediaContent; it carries its own
     * PlayerLoginEventContent and a flag for whether the tap came from a pop-up.
     */
    fun onLoginButtonClick(
        isFromPopUp: Boolean,
        eventContent: PlayerLoginEventContent
    )
    fun onEndPopUpShowed(content: MediaContent)
    fun onFragmentEndButtonClick(
        content: MediaContent,
        buttonText: TextModel,
        contentPrice: Float?,
        buttonAction: ButtonAction,
    )
    fun onInfoClick(content: MediaContent)
    fun onBuyModalShowed(
        content: MediaContent,
        buttonsList: List<TextModel>,
    )

    /**
     * Receives whether the full version is playing and the session start time as a Long.
     */
    fun onPlayContentStart(
        content: MediaContent,
        isFull: Boolean,
        startSessionTime: Long
    )

    /**
     * Called for both successful and failed purchases, distinguished by isSuccess. The currency is
     * nullable, next to a coins flag.
     */
    fun onBuyContent(
        content: MediaContent,
        isSuccess: Boolean,
        price: Float,
        isBuyByCoins: Boolean,
        currency: String?
    )

    fun onSuccessPartDownloaded(content: MediaContent)
    /**
     * Takes no arguments, so the event carries no content context.
     */
    fun onPlayerWrapped()
    fun onDownloadPartClick(content: MediaContent)
    fun onStopDownloadPartClick(content: MediaContent)
    fun onRemoveFilePartClick(content: MediaContent)
    fun onInfoEpisodePodcastClick(content: MediaContent)
    fun onSpeedClick(content: MediaContent)
    fun onNextPartClick(content: MediaContent)
    fun onPreviousPartClick(content: MediaContent)
    fun onPlayClick(content: MediaContent)
    fun onPauseClick(content: MediaContent)
    fun onProgressChanged(content: MediaContent)
    fun onWidgetTap(content: MediaContent)
    fun onShareClick(content: MediaContent)
    fun onWishClick(content: MediaContent)
    fun onUnWishClick(content: MediaContent)
    fun onInfoPodcastClick(content: MediaContent)

    fun onOpenActionSheet(
        content: MediaContent,
        isMainPlayerScreen: Boolean
    )

    fun tapOnPlayBtnOnMiniPlayer(content: MediaContent, isPlay: Boolean)

    fun seekForward(content: MediaContent)
    fun seekBackward(content: MediaContent)
    fun closeWidget(content: MediaContent)
    fun openWidget(content: MediaContent)
    fun changeScreenForEpisode(content: MediaContent)
}
