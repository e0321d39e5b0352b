/*
 * Builds the five API objects the comics reader needs (output, input, PDF settings, download
 * service and analytics) by wrapping app-side repositories, proxies, settings and analytics events
 * in implementation classes. It also defines top-level mappers that turn stored Pdf* setting enums
 * into the reader's own types and into analytics strings. ComicsModule keeps no state, and each
 * provide call constructs a new instance from the dependencies passed in.
 * ComicsModulePdfSettingsApi relies on toBaseSettings to translate emitted settings, and it writes
 * the reverse mappings inline because the convert overloads here are private to this file.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType
import ru.telvolin.books.settings.PdfOrientation
import ru.telvolin.books.settings.PdfProgressType
import ru.telvolin.books.settings.PdfReadingType
import ru.telvolin.books.settings.PdfSettings
import android.content.Context
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.mediastorage.OwnStorage
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.reader.di.ComicsReaderOutputApi
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.di.api.DownloadServiceApi
import ru.telvolin.books.reader.di.api.PdfSettingsApi
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.PdfStylesSettings
import ru.telvolin.books.settings.ReaderBrightnessSettings

/**
 * Copies the two booleans unchanged and converts the three enums through the private convert
 * overloads. For example, a PdfSettings with readType HORIZONTAL and progressType PAGE yields
 * ReadingType.HORIZONTAL and ProgressType.PAGES.
 */
internal fun PdfSettings.toBaseSettings(): BaseSettings = BaseSettings(
    readingType = readType.convert(),
    orientation = orientation.convert(),
    isVolumeButtonsEnabled = isVolumeButtonsEnabled,
    progressType = progressType.convert(),
    isInvertEnabled = isInvertEnabled
)

/**
 * The when is an exhaustive expression, so adding a PdfReadingType constant stops compilation
 * until it is mapped here and in setReadingType of ComicsModulePdfSettingsApi.
 */
private fun PdfReadingType.convert() = when (this) {
    PdfReadingType.VERTICAL -> ReadingType.VERTICAL
    PdfReadingType.HORIZONTAL -> ReadingType.HORIZONTAL
}

/**
 * A one-to-one mapping in which DEFAULT stays DEFAULT; setOrientation in
 * ComicsModulePdfSettingsApi holds the inverse table, and the two must be kept in step.
 */
private fun PdfOrientation.convert() = when (this) {
    PdfOrientation.DEFAULT -> ReaderOrientationType.DEFAULT
    PdfOrientation.VERTICAL -> ReaderOrientationType.VERTICAL
    PdfOrientation.HORIZONTAL -> ReaderOrientationType.HORIZONTAL
}

/**
 * The singular PAGE becomes the reader's PAGES; setProgressType maps PAGES back to PAGE, so a
 * value survives a write followed by a read.
 */
private fun PdfProgressType.convert() = when (this) {
    PdfProgressType.PERCENT -> ProgressType.PERCENT
    PdfProgressType.PAGE -> ProgressType.PAGES
    PdfProgressType.PAGES_FROM_ALL -> ProgressType.PAGES_FROM_ALL
}

/**
 * DEFAULT is reported as "automatic" rather than as its enum name; the other two are reported as
 * their names in lowercase.
 */
internal fun PdfOrientation.toAnalyticsString() = when (this) {
    PdfOrientation.DEFAULT -> "automatic"
    PdfOrientation.VERTICAL -> "vertical"
    PdfOrientation.HORIZONTAL -> "horizontal"
}

/**
 * Each type is reported as a fixed string that is not derived from the constant's name or
 * position, so renaming or reordering PdfProgressType leaves these codes unchanged.
 */
internal fun PdfProgressType.toAnalyticsString() = when (this) {
    PdfProgressType.PERCENT -> "1"
    PdfProgressType.PAGE -> "2"
    PdfProgressType.PAGES_FROM_ALL -> "4"
}

/**
 * Provides comics reader dependencies.
 */
internal class ComicsModule {

    /**
     * The arguments are passed positionally, so their order must follow
     * ComicsReaderOutputApiImpl's constructor rather than this parameter list, which puts clew
     * second.
     */
    fun provideComicsReaderOutputApi(
        settingsDataProvider: SettingsDataProvider,
        clew: ComposeClew,
        readerAnalyticEvents: ReaderAnalyticEvents,
        appCommonSettings: AppCommonSettings
    ): ComicsReaderOutputApi = ComicsReaderOutputApiImpl(
        clew,
        settingsDataProvider,
        readerAnalyticEvents,
        appCommonSettings
    )

    /**
     * The fourteen dependencies are passed to ComicsInputApiImpl positionally in an order
     * different from this parameter list, so adding or moving one means matching the constructor's
     * order, not the order here.
     */
    fun provideComicsInputApi(
        authProxy: AuthProxy,
        pdfPositionsProxy: PdfPositionProxy,
        currentBookProxy: CurrentBookProxy,
        appScope: AppCoroutineScope,
        notificationRepository: NotificationRepository,
        playerServiceStateManager: PlayerServiceStateManager,
        ownStorage: OwnStorage,
        octopus: Octopus,
        pdfStylesSettings: PdfStylesSettings,
        paymentUseCase: PaymentUseCase,
        subscriptionRepository: SubscriptionRepository,
        settingsDataProvider: SettingsDataProvider,
        settingsRepository: SettingsRepository,
        waterBaseRemoteConfigApi: WaterBaseRemoteConfigApi,
    ): ComicsReaderInputApi = ComicsInputApiImpl(
        authProxy,
        octopus,
        appScope,
        currentBookProxy,
        pdfPositionsProxy,
        ownStorage,
        notificationRepository,
        playerServiceStateManager,
        pdfStylesSettings,
        subscriptionRepository,
        paymentUseCase,
        settingsDataProvider,
        settingsRepository,
        waterBaseRemoteConfigApi
    )

    /**
     * Returns the adapter that translates between reader-side types and the stored PDF style and
     * brightness settings.
     */
    fun providePdfSettingsApi(
        pdfStylesSettings: PdfStylesSettings,
        readerBrightnessSettings: ReaderBrightnessSettings
    ): PdfSettingsApi = ComicsModulePdfSettingsApi(pdfStylesSettings, readerBrightnessSettings)

    /**
     * Wraps DownloadUseCase without adding any logic here.
     */
    fun provideDownloadServiceApi(downloadUsecase: DownloadUseCase): DownloadServiceApi =
        DownloadServiceApiImpl(downloadUsecase)

    /**
     * PdfStylesSettings also goes to the analytics implementation, alongside the event sources and
     * a Context; as above, the argument order follows the constructor, not the parameters.
     */
    fun provideComicsReaderAnalyticsApi(
        readerAnalyticEvents: ReaderAnalyticEvents,
        screenAnalyticEvents: ScreenAnalyticEvents,
        loginAnalyticEvents: LoginAnalyticEvents,
        appScope: AppCoroutineScope,
        pdfStylesSettings: PdfStylesSettings,
        contentAnalyticsApi: ContentAnalyticEvents,
        context: Context,
        subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents
    ): ComicsReaderAnalyticsApi = ComicsReaderAnalyticsApiImpl(
        appScope,
        readerAnalyticEvents,
        appsFlyerAnalyticEvents,
        screenAnalyticEvents,
        loginAnalyticEvents,
        contentAnalyticsApi,
        subscriptionAnalyticEvents,
        context,
        pdfStylesSettings
    )
}
