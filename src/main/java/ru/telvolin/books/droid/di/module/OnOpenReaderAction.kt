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
        // Only PDF content sends reader settings. Every other file type reports an empty map.
        val appAnalytics = when (content.fileType) {
            FileType.PDF -> readerAnalyticsApi.getPdfReaderAnalyticsSettings(content.contentType)
            else -> mapOf()
        }
        readerAnalyticEvents.onOpenReader(
            content = content,
            isFull = isFull,
            readerLocation = location,
            serializedContentType = readerAnalyticsApi.getContentType(content),
            settings = appAnalytics,
            startSessionTime = startSessionTime
        )
        appsFlyerAnalyticEvents.onOpenReader(content = content, isFull = isFull)

        // One timestamp is shared so the AppsFlyer and reader test events carry the same time for
        // this open.
        val currentTime = System.currentTimeMillis()
        appsFlyerAnalyticEvents.onOpenReaderTest(content, currentTime)
        readerAnalyticEvents.onOpenReaderTest(
            content = content,
            serializedContentType = readerAnalyticsApi.getContentType(content),
            time = currentTime
        )
    }
}
