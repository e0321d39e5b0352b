/*
 * Declares the single dependency contract that both AppEpubComponent and UserEpubComponent receive
 * at creation. Dagger exposes each property here as a binding keyed by its type, so the reader
 * ViewModels built by those components can inject them. The application supplies the
 * implementation through EpubDependenciesProvider, and getDependencies fetches it. The properties
 * cover the host's input API, an app-wide coroutine scope, navigation and analytics clients,
 * content and state services, and several factories.
 */
package ru.telvolin.books.epub.di

import android.content.Context
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.core.manager.timer.ContentTimer
import ru.telvolin.books.core.manager.timer.OwnContentTimer
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMapApi
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.settings.EpubStylesSettings
import ru.telvolin.certificates.CertificateManager
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

interface EpubDependencies {
    /**
     * Bindings are keyed by type, so adding a second property of a type already listed here would
     * give the dependent components two bindings for that type.
     */
    val context: Context

    // inputApi
    val epubInputApi: EpubInputApi

    // scopes
    val appScope: AppCoroutineScope

    // clients
    val epubOutputApi: EpubOutputApi
    val epubAnalyticsApi: EpubAnalyticsApi
    val epubStylesSettings: EpubStylesSettings
    val bookWishService: BookWishService
    val epubBookmarksService: EpubBookmarksService
    val parallelReadingRoadMapApi: ParallelReadingRoadMapApi
    val contentAccessManager: ContentAccessManager
    val readService: ContentReadService
    val certificateManager: CertificateManager
    val quotesService: QuotesService
    val ownContentTimerFactory: OwnContentTimer.Factory
    val contentTimerFactory: ContentTimer.Factory
    val payRoadmap: PayRoadmap
    val purchaseCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory
    val composeClew: ComposeClew
}
