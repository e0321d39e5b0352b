/*
 * Sends the analytics for opening the reader once invoked. It sends one reader open event (with
 * reader-settings params for PDFs) and one AppsFlyer open event, then a pair of test events
 * sharing a single timestamp. All inputs are fixed at construction.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents

internal class OnOpenReaderAction(
    private val content: MediaContent,
    private val readerAnalyticsApi: ComicsReaderAnalyticsApiImpl,
    private val readerAnalyticEvents: ReaderAnalyticEvents,
    private val isFull: Boolean,
    private val location: ReaderLocation,
    private val startSessionTime: Long,
    private val appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
) {
    suspend operator fun invoke() {
        // Only PDF content adds reader-settings params; every other file type sends an empty map.
        val appAnalytics = when (content.fileType) {
            FileType.PDF -> readerAnalyticsApi.getPdfReaderAnalyticsSettings(content.contentType)
            else -> mapOf()
        }
        readerAnalyticEvents.onOpenReader(
            content = content,
            isFull = isFull,
            location = location,
            readerContentType = with(readerAnalyticsApi) { content.getContentType() },
            additionalParams = appAnalytics,
            startSessionTime = startSessionTime
        )
        appsFlyerAnalyticEvents.onOpenReader(content = content, isFull = isFull)

        // Captured once and passed to both test events, so they carry identical times.
        val currentTime = System.currentTimeMillis()
        appsFlyerAnalyticEvents.onOpenReaderTest(content, currentTime)
        readerAnalyticEvents.onOpenReaderTest(
            content = content,
            readerContentType = with(readerAnalyticsApi) { content.getContentType() },
            timeStamp = currentTime
        )
    }
}
