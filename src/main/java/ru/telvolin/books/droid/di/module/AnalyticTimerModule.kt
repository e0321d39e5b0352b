/*
 * Turns time spent with content into analytics events by building the four timer interfaces, each
 * as an anonymous object that closes over only the dependencies passed to its provide method. For
 * catalogue content the path splits on file type. MP3 files go to player events, with a listened
 * percentage worked out from the stored audio position and the durations of the file's parts.
 * Other files go to reader events, with the stored read progress. Calls with exactly one or ten
 * minutes also fire AppsFlyer events for the catalogue player, the catalogue reader and the
 * own-file reader.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.timer.ContentTimerData
import ru.telvolin.books.core.manager.timer.SchoolContentTimerData
import ru.telvolin.books.core.manager.timer.UserContentTimerData
import ru.telvolin.books.core.manager.timer.api.AnalyticsContentTimerApi
import ru.telvolin.books.core.manager.timer.api.AnalyticsMediaTimerApi
import ru.telvolin.books.core.manager.timer.api.OwnAnalyticsTimerApi
import ru.telvolin.books.core.manager.timer.api.SchoolAnalyticsContentTimerApi
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy
import ru.telvolin.books.droid.source.repository.SchoolRepository
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.log
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.media.MediaAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.OwnReaderContentType
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReaderContentType
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.player.service.PlayerDownloadManager

class AnalyticTimerModule {

    fun provideAnalyticContentTimerApi(
        contentAccessManager: ContentAccessManager,
        readerAnalyticEvents: ReaderAnalyticEvents,
        playerAnalyticEvents: PlayerAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
        audioPositionProxy: AudioPositionProxy,
        epubPositionProxy: EpubPositionProxy,
        pdfPositionProxy: PdfPositionProxy,
        offlineContentProxy: OfflineContentProxy,
        playerDownloadManager: PlayerDownloadManager
    ): AnalyticsContentTimerApi = object : AnalyticsContentTimerApi {
        override suspend fun onSpendTime(timerData: ContentTimerData, minutes: Int) {
            // The full-or-preview flag is passed to every storage lookup below, so positions and
            // file lists always come from the same variant that analytics reports.
            val isFullBook = contentAccessManager.isFullAvailable(timerData.mediaContent)
            val contentType = timerData.mediaContent.contentType

            // This split uses mediaContent.fileType, while the reader type mapping further down
            // uses timerData.fileType.
            if (timerData.mediaContent.fileType == FileType.MP3) {
                val percentPosition = when (contentType) {
                    is ContentType.AUDIO -> getAudioPercentPosition(timerData, isFullBook)
                    is ContentType.PODCAST_EPISODE -> getPodcastPercentPosition(timerData, isFullBook)
                    else -> {
                        // Other content types served as MP3 log a non-fatal and report 0, whereas
                        // the two helpers report -1 when the position is unknown.
                        NonFatalException("Error to get percentPosition for mp3").log()
                        0
                    }
                }
                // True only when a stored position exists and the download manager holds the file
                // named by its fileId. With no stored position the result is false.
                val isDownloadFileFromStorage = audioPositionProxy.getAudioPositionFromStorage(
                    timerData.id,
                    isFullBook
                )?.let { playerDownloadManager.isFileDownload(it.fileId.toString()) }
                    ?: false
                // Only exact matches fire. A call with 11 after 9 triggers neither AppsFlyer
                // event.
                if (minutes == 1) {
                    appsFlyerAnalyticEvents.spentOneMinuteInPlayer(timerData, isFullBook)
                }
                if (minutes == 10) {
                    appsFlyerAnalyticEvents.spentTenMinutesInPlayer(timerData, isFullBook)
                }

                playerAnalyticEvents.sendSpendTimeInPlayer(
                    timerData, isFullBook, minutes,
                    timerData.startSessionTime, percentPosition, isDownloadFileFromStorage
                )
            } else {
                // readProgress is treated as a 0..1 fraction and scaled to percent, with 0 when
                // nothing is stored. For example, 0.375 becomes 37.5, which toInt later truncates
                // to 37.
                val progress = when {
                    timerData.mediaContent.fileType == FileType.PDF -> pdfPositionProxy.getPositionFromStorage(
                        timerData.id,
                        isFullBook
                    )?.readProgress ?: 0f

                    else -> epubPositionProxy.getPositionFromStorage(timerData.id, isFullBook)?.readProgress
                        ?: 0f
                } * 100

                // Books and summaries map only with EPUB or PDF. Any other combination yields
                // null, and then nothing is sent at all, AppsFlyer events included.
                val readerContentType = when {
                    contentType is ContentType.BOOK && timerData.fileType == FileType.EPUB -> ReaderContentType.EpubBook
                    contentType is ContentType.BOOK && timerData.fileType == FileType.PDF -> ReaderContentType.PdfBook
                    contentType is ContentType.PRESS -> ReaderContentType.Press
                    contentType is ContentType.SUMMARY && timerData.fileType == FileType.EPUB -> ReaderContentType.EpubSummary
                    contentType is ContentType.SUMMARY && timerData.fileType == FileType.PDF -> ReaderContentType.PdfSummary
                    contentType is ContentType.COMICS -> when (contentType.comicsSubType) {
                        ComicsSubType.MANGA -> ReaderContentType.Manga
                        ComicsSubType.WEBTOON -> ReaderContentType.WebToon
                        ComicsSubType.COMICS -> ReaderContentType.Comics
                        // The DEFAULT subtype is reported the same as plain comics.
                        ComicsSubType.DEFAULT -> ReaderContentType.Comics
                    }
                    else -> null
                }
                if (readerContentType != null) {
                    if (minutes == 1) {
                        appsFlyerAnalyticEvents.spentOneMinuteInReader(
                            timerData,
                            isFullBook
                        )
                    }
                    if (minutes == 10) {
                        appsFlyerAnalyticEvents.spentTenMinutesInReader(
                            timerData,
                            isFullBook
                        )
                    }

                    readerAnalyticEvents.sendSpendTimeInBookReader(
                        timerData,
                        isFullBook,
                        minutes,
                        readerContentType,
                        timerData.startSessionTime,
                        progress.toInt()
                    )
                }
            }
        }

        /**
         * Получаем % прослушанной книги
         */
        private suspend fun getAudioPercentPosition(timerData: ContentTimerData, isFullBook: Boolean): Int {
            // -1 marks an unknown percentage. That covers no stored position, no file list, a part
            // with zero seconds, or a position past the total length.
            var percentPosition = -1
            val link = offlineContentProxy.getContentFilesFromStorage(timerData.mediaContent)?.getLinkList(
                isFullBook
            )
            audioPositionProxy.getAudioPositionFromStorage(timerData.id, isFullBook)?.let { position ->
                if (link != null) {
                    // A part with zero seconds means the durations are incomplete, so no
                    // percentage is attempted.
                    if (link.any { it.seconds == 0 }) return percentPosition

                    val timeAll = link.sumOf { it.seconds }
                    // Elapsed time is the durations of the parts before the current file plus the
                    // offset inside it. With parts of 100, 200 and 300 s and an offset of 50 in
                    // the second part, timeNow is 150 out of 600, giving 25. If the fileId is not
                    // in the list, takeWhile keeps every part, so any positive offset exceeds the
                    // total and the log branch runs.
                    val timeNow = link.takeWhile { it.fileId != position.fileId }.sumOf { it.seconds } + position.offset
                    if (timeNow > timeAll) {
                        NonFatalException("READING_PERCENT_EXCEPTION \nposition = $position links = ${link.toLogString()}").log()
                    } else {
                        // With a non-empty list the zero check above already rules out a zero
                        // total. An empty list gives a total of 0, so the percentage stays -1
                        // unless the offset is positive, in which case the log branch runs
                        // instead.
                        if (timeAll != 0) percentPosition = (timeNow.toFloat() / timeAll.toFloat() * 100).toInt()
                    }
                }
            }

            return percentPosition
        }

        /**
         * Получаем % прослушанного подкаста
         */
        private suspend fun getPodcastPercentPosition(timerData: ContentTimerData, isFullBook: Boolean): Int {
            var percentPosition = -1
            // The percentage is the stored offset over the episode's fileInfo duration.
            // Non-episode content or a zero duration leaves -1. For example, an offset of 90 in a
            // 360 s episode gives 25.
            audioPositionProxy.getAudioPositionFromStorage(timerData.id, isFullBook)?.offset?.let { offset ->
                val fileSeconds = (timerData.mediaContent as? PodcastEpisode)?.fileInfo?.seconds ?: 0
                if (fileSeconds != 0) percentPosition = (offset.toFloat() / fileSeconds.toFloat() * 100).toInt()
            }

            return percentPosition
        }

        // Puts each part's id, duration, size and sequence on its own lines for the non-fatal
        // message above.
        private fun List<Link>.toLogString() = this.joinToString {
            "fileId = ${it.fileId} \nseconds = ${it.seconds} \nfileSize = ${it.fileSize} \nsequenceId = ${it.sequenceId} \n"
        }
    }

    /**
     * School books send only the reader event, always typed as School, with no AppsFlyer calls.
     */
    fun provideSchoolAnalyticContentTimerApi(
        readerAnalyticEvents: ReaderAnalyticEvents,
        schoolRepository: SchoolRepository
    ): SchoolAnalyticsContentTimerApi {
        return object : SchoolAnalyticsContentTimerApi {
            override suspend fun onSpendTime(timerData: SchoolContentTimerData, minutes: Int) {
                // The result is used without a null check, so this repository call must always
                // return a position.
                val progress = schoolRepository.getLocalSchoolBookPosition(timerData.book.id, timerData.isFull)
                // The fraction is scaled to percent and truncated when it is sent, so 0.999 is
                // reported as 99.
                val progressPercentage = progress.readProgress * 100f

                readerAnalyticEvents.sendSpendTimeInBookReader(
                    timerData.book,
                    timerData.isFull,
                    minutes,
                    ReaderContentType.School,
                    timerData.startSessionTime,
                    progressPercentage.toInt()
                )
            }
        }
    }

    fun provideOwnAnalyticTimerApi(
        readerAnalyticEvents: ReaderAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents
    ): OwnAnalyticsTimerApi {
        return object : OwnAnalyticsTimerApi {
            override fun onSpendTime(timerData: UserContentTimerData, minutes: Int) {
                // Every user file type other than EPUB, not only PDF, is reported as Pdf.
                val type = when (timerData.book.fileType) {
                    UserBook.FileType.EPUB -> OwnReaderContentType.Epub
                    else -> OwnReaderContentType.Pdf
                }

                // As in the catalogue branches, only exactly 1 and 10 fire AppsFlyer events. Here
                // they carry just the file type, not the book data.
                if (minutes == 1) {
                    appsFlyerAnalyticEvents.spentOneMinuteInOwnReader(type)
                }
                if (minutes == 10) {
                    appsFlyerAnalyticEvents.spentTenMinutesInOwnReader(type)
                }
                readerAnalyticEvents.sendSpendTimeInOwnReader(
                    minutes,
                    type,
                    timerData.startSessionTime
                )
            }
        }
    }

    fun provideMediaAnalyticTimerApi(
        mediaAnalyticEvents: MediaAnalyticEvents
    ): AnalyticsMediaTimerApi {
        return object : AnalyticsMediaTimerApi {
            /**
             * Unlike the other timers, this one receives seconds and forwards them together with
             * the id, title and session start, without any mapping.
             */
            override suspend fun onSpendTime(id: Int, title: String, seconds: Int, startSessionTime: Long) {
                mediaAnalyticEvents.sendReadingTime(id, title, seconds, startSessionTime)
            }
        }
    }
}
