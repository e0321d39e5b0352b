/*
 * Reports that the own reader was opened. It sends a reader event carrying epub settings only for
 * EPUB books, then an AppsFlyer event, then a pair of test events that share one timestamp.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.OwnReaderContentType
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents

internal suspend fun EpubAnalyticsApiImpl.reportOwnReaderOpened(
    book: UserBook,
    readerAnalyticEvents: ReaderAnalyticEvents,
    startSessionTime: Long,
    appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents
) {
    // For a non-EPUB book the settings lookup is skipped and an empty map is sent. The content
    // type passed below stays Epub in either case.
    val epubSettings = if (book.fileType != UserBook.FileType.EPUB) emptyMap() else getEpubReaderAnalyticsSettings()
    readerAnalyticEvents.onOpenOwnReader(OwnReaderContentType.Epub, epubSettings, startSessionTime)
    appsFlyerAnalyticEvents.onOpenOwnReader()
    // The clock is read once so that the AppsFlyer and reader test events carry an identical time,
    // for example both 1000 rather than 1000 and 1001.
    val currentTime = System.currentTimeMillis()
    appsFlyerAnalyticEvents.onOpenOwnReaderTest(currentTime)
    readerAnalyticEvents.onOpenOwnReaderTest(currentTime)
}
