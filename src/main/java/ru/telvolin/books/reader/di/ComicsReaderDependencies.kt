/*
 * Declares everything the host application supplies to the comics and user PDF reader components,
 * which both list it as a Dagger component dependency.
 */
package ru.telvolin.books.reader.di

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService
import ru.telvolin.books.core.manager.timer.ContentTimer
import ru.telvolin.books.core.manager.timer.OwnContentTimer
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.di.api.DownloadServiceApi
import ru.telvolin.books.reader.di.api.PdfSettingsApi
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

/**
 * Because the components list this as a dependency, each property getter is a provision Dagger can
 * inject into the screen graph; adding a property makes it injectable, and removing one breaks
 * compilation of any binding that uses it.
 */
interface ComicsReaderDependencies {

    val dispatcherProvider: DispatcherProvider
    val appScope: AppCoroutineScope

    val remoteLogger: RemoteLogger
    /**
     * Input and output APIs are separate: the output one lives in this package and carries the
     * reader's navigation and sharing calls.
     */
    val comicsReaderInputApi: ComicsReaderInputApi
    val comicsReaderOutputApi: ComicsReaderOutputApi
    val comicsReaderAnalyticsApi: ComicsReaderAnalyticsApi
    val settingsApi: PdfSettingsApi
    val downloadServiceApi: DownloadServiceApi

    val contentTimerFactory: ContentTimer.Factory
    val ownContentTimerFactory: OwnContentTimer.Factory
    val readService: ContentReadService
    val pdfBookWishService: PdfBookmarksService
    val bookWishService: BookWishService
    val composeClew: ComposeClew

    val payRoadmap: PayRoadmap
    val purchaseCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory

    val contentAccessManager: ContentAccessManager
}
