/*
 * Declares the player's analytics hooks as an interface extending AnalyticEvents, so an
 * implementation also takes on whatever that interface declares. Every method takes the
 * MediaContent the event concerns, and 21 of the 28 take nothing else, reporting a single tap or
 * gesture. The session calls also carry timing data. The two audio-button methods share one
 * parameter list for the button text, its action, its placement flags and a nullable price.
 */
package ru.telvolin.books.metrics.events.common.category.player

import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.events.AnalyticEvents

interface PlayerAnalyticEvents : AnalyticEvents {
    fun onPlayerStart(
        content: MediaContent,
        isFull: Boolean,
        startSessionTime: Long
    )

    /**
     * Takes the same content, isFull and startSessionTime as onPlayerStart, plus the listened
     * minutes, the position as a percentage and whether the content is downloaded.
     */
    fun sendSpendTimeInPlayer(
        content: MediaContent,
        isFull: Boolean,
        listenMinutes: Int,
        startSessionTime: Long,
        percentPosition: Int,
        isDownload: Boolean
    )

    fun tapOnPlayBtnOnMiniPlayer(content: MediaContent, isPlay: Boolean)
    fun onOpenActionSheet(content: MediaContent, isMainPlayerScreen: Boolean)
    fun onSpeedClick(content: MediaContent)
    /**
     * time may be null, and isUntilEndOfPart is passed beside it as a separate flag.
     */
    fun onStartTimerClick(content: MediaContent, time: Int?, isUntilEndOfPart: Boolean)
    fun onStopTimerClick(content: MediaContent)
    fun onInitialTimerClick(content: MediaContent)
    fun onActiveTimerClick(content: MediaContent)
    fun onWishClick(content: MediaContent)
    fun onUnWishClick(content: MediaContent)
    fun onInfoClick(content: MediaContent)
    fun onShareClick(content: MediaContent)
    fun playAudioFragmentClick(
        content: MediaContent,
        buttonText: String,
        action: ButtonAction,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?
    )

    /**
     * Takes the same parameters as playAudioFragmentClick; contentPrice is nullable, so content
     * without a price can still be reported.
     */
    fun playAudioClick(
        content: MediaContent,
        buttonText: String,
        action: ButtonAction,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?
    )

    fun seekBackward(content: MediaContent)
    fun seekForward(content: MediaContent)
    fun onPauseClick(content: MediaContent)
    fun onPlayClick(content: MediaContent)
    fun onPreviousPartClicked(content: MediaContent)
    fun onNextPartClicked(content: MediaContent)
    fun onProgressChanged(content: MediaContent)
    fun onOpenCatalog(content: MediaContent)
    fun onCloseCatalog(content: MediaContent)
    fun onBackClicked(content: MediaContent)
    fun playChildAudioClick(content: MediaContent)
    fun onInfoPodcastClick(content: MediaContent)
    fun onInfoEpisodePodcastClick(content: MediaContent)
}
