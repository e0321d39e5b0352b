/*
 * Turns player UI actions into event-stream commands and builds the remaining-time text for
 * chapters. create hands this controller to a LinksObserver. Player and download commands are
 * emitted from playerScope, so callers never suspend and get no result back. Each download action
 * first waits for the first Audio content in the audio state, reports analytics with that content,
 * and only then emits its DownloadCommand. getTimeToEndText computes whole hours and minutes and
 * passes them to getChapterTimeUiText, which picks the string or plural resources.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.player.R
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.ChaptersEventProducer
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider
import ru.telvolin.books.player.service.ppc.providers.DownloadCommand
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.ErrorEventProvider
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LinksEventProvider
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerCommand
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.ui.compose.utils.DelimiterUi
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

public class LinksController(
    internal val playerDownloadManager: PlayerDownloadManager,
    internal val audioDataObserveProvider: AudioDataObserveProvider,
    internal val fullObserveProvider: FullObserveProvider,
    internal val linksObserveProvider: LinksObserveProvider,
    internal val linksEventProvider: LinksEventProvider,
    internal val chaptersEventProducer: ChaptersEventProducer,
    internal val playerInfoObserveProvider: PlayerInfoObserveProvider,
    private val playerCommandEventProvider: PlayerCommandEventProvider,
    private val downloadCommandEventProvider: DownloadCommandEventProvider,
    internal val inputApi: PlayerInputApi,
    private val playerScope: PlayerCoroutineScope,
    private val analyticsApi: PlayerAnalyticsApi,
    internal val errorEventProvider: ErrorEventProvider,
    internal val currentBookEventProvider: CurrentBookEventProvider,
    internal val playerServiceCommandEventProvider: PlayerServiceCommandEventProvider
) : PlayerController {

    /**
     * coroutineScope waits for its launched child, so create returns only once
     * LinksObserver.observe() completes or fails.
     */
    override suspend fun create(): Unit = coroutineScope {
        launch { LinksObserver(this@LinksController).observe() }
    }

    internal fun sendPlayerCommand(command: PlayerCommand) {
        // Fire-and-forget: the emit runs in playerScope, so the caller continues at once and never
        // sees the emit finish or fail.
        playerScope.launch {
            playerCommandEventProvider.emit(command)
        }
    }

    internal fun downloadFile(fileId: Int) {
        playerScope.launch {
            // Suspends until the audio state holds a ContentData.Audio. If it never does, neither
            // the analytics call nor the download command happens. Analytics is always reported
            // before the command is emitted.
            val audio = audioDataObserveProvider.state.filterIsInstance<ContentData.Audio>().first()
            analyticsApi.onDownloadPartClick(audio.content)
            downloadCommandEventProvider.emit(DownloadCommand.AddDownload(fileId))
        }
    }

    internal fun stopDownloadFile(fileId: Int) {
        playerScope.launch {
            val audio = audioDataObserveProvider.state.filterIsInstance<ContentData.Audio>().first()
            analyticsApi.onStopDownloadPartClick(audio.content)
            downloadCommandEventProvider.emit(DownloadCommand.StopDownload(fileId))
        }
    }

    internal fun removeFile(fileId: Int) {
        playerScope.launch {
            val audio = audioDataObserveProvider.state.filterIsInstance<ContentData.Audio>().first()
            analyticsApi.onRemoveFilePartClick(audio.content)
            downloadCommandEventProvider.emit(DownloadCommand.RemoveDownload(fileId))
        }
    }

    // For the current chapter the remaining time comes from the player position,
    // otherwise from the chapter length; an empty text is returned for chapters without length.
    internal fun getTimeToEndText(
        playData: PlayerInfoState.PlayerInfo,
        chapterSeconds: Int,
        isCurrent: Boolean
    ): UiText {
        // For the current chapter, the time left is duration minus position. For example, 5000 −
        // 1370 = 3630 s gives 60.5 minutes. For other chapters, a length of zero or less returns
        // the empty text early, so no zero-minutes text is shown for them.
        val minutesToEnd = if (isCurrent) {
            (playData.info.durationInSec - playData.info.positionInSec).toFloat() / 60
        } else {
            (chapterSeconds.toFloat() / 60).takeIf { chapterSeconds > 0 } ?: return UiText.empty
        }
        // Rounds to the nearest minute. For example, 89 s is about 1.48 and becomes 1 minute,
        // while 29 s is about 0.48 and becomes 0, which leads to the zero-minutes text. From the
        // example above, 60.5 rounds to 61, which splits into 1 hour and 1 minute.
        val totalMinutes = minutesToEnd.roundToInt()
        val (hours, minutes) = totalMinutes / 60 to totalMinutes % 60
        return getChapterTimeUiText(hours, minutes, isCurrent)
    }

    private fun getChapterTimeUiText(hoursToEnd: Int, minutesToEnd: Int, isCurrent: Boolean): UiText {
        // Both parts zero gets a single dedicated string, and the current chapter uses its own
        // variant.
        if (hoursToEnd == 0 && minutesToEnd == 0 && isCurrent) {
            return UiText.ResourceText(R.string.current_minutes_to_end_zero)
        }
        if (hoursToEnd == 0 && minutesToEnd == 0) {
            return UiText.ResourceText(R.string.minutes_to_end_zero)
        }
        // An hours part is built only when it is positive. The current chapter uses its own plural
        // set.
        val hoursText = hoursToEnd.takeIf { it > 0 }?.let { hours ->
            val pluralsRes = when (isCurrent) {
                true -> R.plurals.current_hours_to_end_plurals
                false -> R.plurals.hours_to_end_plurals
            }
            UiText.PluralsText(pluralsRes, hours)
        }
        val minutesText = minutesToEnd.takeIf { it > 0 }?.let { minutes ->
            val pluralsRes = if (hoursText == null && isCurrent) {
                R.plurals.current_minutes_to_end_plurals
            } else {
                R.plurals.minutes_to_end_plurals
            }
            UiText.PluralsText(pluralsRes, minutes)
        }
        // Each part that is present is wrapped with a space delimiter in hours-then-minutes order.
        // For example, 1 h 0 min yields only the hours part, and 0 h 5 min yields only the minutes
        // part.
        return UiText.List(
            buildList<DelimiterUi> {
                hoursText?.let { add(DelimiterUi(it, " ".toUiText())) }
                minutesText?.let { add(DelimiterUi(it, " ".toUiText())) }
            }
        )
    }

    private companion object
}
