/*
 * Builds the app's use case objects, with one factory method per use case. Each method takes
 * repositories, proxies, settings and a coroutine scope as parameters and passes them straight to
 * the use case's constructor. The class holds no state and no method calls another, so the order
 * of calls does not matter. Whatever calls these methods must supply every argument.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import javax.inject.Provider

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy
import ru.telvolin.books.droid.source.proxy.ContentReadProxy
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy
import ru.telvolin.books.droid.source.proxy.PdfBookmarksProxy
import ru.telvolin.books.droid.source.proxy.UpdateOfflineProxy
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy
import ru.telvolin.books.droid.source.repository.DownloadRepository
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.ProfileRepository
import ru.telvolin.books.droid.source.repository.ReaderErrorsRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.payment.ClientOfferRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.ClearUseCase
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.droid.source.usecase.EncryptionUseCase
import ru.telvolin.books.droid.source.usecase.NotificationUseCase
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.droid.source.usecase.RefreshUseCase
import ru.telvolin.books.droid.source.usecase.SubscriptionOverUseCase
import ru.telvolin.books.droid.source.usecase.UpdateUseCase
import ru.telvolin.books.droid.source.usecase.VersionUpdateUseCase
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppSettings
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.orientation.ActivityEventObserver

class UseCaseModule {

    /**
     * Returns an EncryptionUseCase built on the given SettingsRepository and nothing else.
     */
    fun provideEncryptionRepository(settingsRepository: SettingsRepository): EncryptionUseCase {
        return EncryptionUseCase(settingsRepository)
    }

    /**
     * The two repositories arrive wrapped in javax.inject.Provider rather than as instances, so
     * NotificationUseCase receives the providers themselves and gets an instance only when it
     * calls get() on one. Octopus is passed in directly.
     */
    fun provideNotificationUseCase(
        octopus: Octopus,
        subscriptionRepository: Provider<SubscriptionRepository>,
        notificationRepository: Provider<NotificationRepository>,
    ): NotificationUseCase {
        return NotificationUseCase(octopus, subscriptionRepository, notificationRepository)
    }

    /**
     * Takes fifteen dependencies and hands all of them to UpdateUseCase: wish lists, bookmarks,
     * read content, payments, reader errors, auth, offline updates and common settings.
     */
    fun provideUpdateUseCase(
        wishQuoteProxy: WishQuoteProxy,
        wishBooksProxy: WishBooksProxy,
        wishAuthorsProxy: WishAuthorProxy,
        epubBookmarksProxy: EpubBookmarksProxy,
        readContentProxy: ContentReadProxy,
        wishCollectionProxy: WishCollectionProxy,
        multiCardRepository: MultiCardRepository,
        purchasedContentRepository: PurchasedContentRepository,
        subscriptionRepository: SubscriptionRepository,
        appScope: AppCoroutineScope,
        readerErrorsRepository: ReaderErrorsRepository,
        pdfBookmarksProxy: PdfBookmarksProxy,
        authProxy: AuthProxy,
        appCommonSettings: AppCommonSettings,
        updateOfflineProxy: UpdateOfflineProxy,
    ): UpdateUseCase {
        // Arguments are positional and follow the constructor's order, which differs from the
        // parameter list above. readerErrorsRepository comes before appScope, and authProxy comes
        // before pdfBookmarksProxy, so a change to either list must be checked against the
        // constructor.
        return UpdateUseCase(
            wishQuoteProxy,
            wishBooksProxy,
            wishAuthorsProxy,
            epubBookmarksProxy,
            readContentProxy,
            wishCollectionProxy,
            multiCardRepository,
            purchasedContentRepository,
            subscriptionRepository,
            readerErrorsRepository,
            appScope,
            authProxy,
            pdfBookmarksProxy,
            appCommonSettings,
            updateOfflineProxy,
        )
    }

    /**
     * Creates a new DownloadRepository from the Context on every call instead of taking one as a
     * parameter, so each DownloadUseCase built here has its own repository.
     */
    fun provideDownloadUseCase(context: Context): DownloadUseCase {
        return DownloadUseCase(DownloadRepository(context))
    }

    /**
     * Gathers most of the sources the update use case gets, plus the child variants, audio
     * positions and the profile. Reader errors, PDF bookmarks, offline updates and common settings
     * are not passed here.
     */
    fun provideClearUseCase(
        wishQuoteProxy: WishQuoteProxy,
        audioPositionProxy: AudioPositionProxy,
        profileRepository: ProfileRepository,
        purchasedContentRepository: PurchasedContentRepository,
        wishBooksProxy: WishBooksProxy,
        childWishBooksProxy: ChildWishBooksProxy,
        subscriptionRepository: SubscriptionRepository,
        wishCollectionProxy: WishCollectionProxy,
        readContentProxy: ContentReadProxy,
        childContentReadProxy: ChildContentReadProxy,
        wishAuthorsProxy: WishAuthorProxy,
        multicardRepository: MultiCardRepository,
        epubBookmarksProxy: EpubBookmarksProxy,
        appScope: AppCoroutineScope,
        authProxy: AuthProxy,
    ): ClearUseCase {
        // The positional order again differs from the parameters: subscriptionRepository comes
        // before purchasedContentRepository, and both read-content proxies come before
        // wishCollectionProxy.
        return ClearUseCase(
            wishQuoteProxy,
            audioPositionProxy,
            profileRepository,
            subscriptionRepository,
            purchasedContentRepository,
            wishBooksProxy,
            childWishBooksProxy,
            readContentProxy,
            childContentReadProxy,
            wishCollectionProxy,
            wishAuthorsProxy,
            multicardRepository,
            epubBookmarksProxy,
            appScope,
            authProxy,
        )
    }


    /**
     * Combines offers, purchased content and subscriptions, and the arguments keep the parameter
     * order.
     */
    fun providePaymentUseCase(
        clientOfferRepository: ClientOfferRepository,
        purchasedContentRepository: PurchasedContentRepository,
        subscriptionRepository: SubscriptionRepository,
    ): PaymentUseCase {
        return PaymentUseCase(
            clientOfferRepository,
            purchasedContentRepository,
            subscriptionRepository,
        )
    }

    fun provideSubscriptionOverUseCase(
        appScope: AppCoroutineScope,
        authProxy: AuthProxy,
        appUserSettings: AppUserSettings,
        subscriptionRepository: SubscriptionRepository,
    ): SubscriptionOverUseCase {
        // appUserSettings is passed before authProxy, the reverse of the parameter order.
        return SubscriptionOverUseCase(
            appScope,
            appUserSettings,
            authProxy,
            subscriptionRepository,
        )
    }

    /**
     * Besides the scope, payment repositories and auth, this use case also gets an
     * ActivityEventObserver, and the arguments keep the parameter order.
     */
    fun provideRefreshUseCase(
        scope: AppCoroutineScope,
        purchasedContentRepository: PurchasedContentRepository,
        subscriptionRepository: SubscriptionRepository,
        authProxy: AuthProxy,
        activityEventObserver: ActivityEventObserver,
    ): RefreshUseCase{
        return RefreshUseCase(
            scope,
            purchasedContentRepository,
            subscriptionRepository,
            authProxy,
            activityEventObserver,
        )
    }


    /**
     * Uses an expression body, so the return type VersionUpdateUseCase is inferred from the
     * constructor call. The network checker and settings data provider are passed alongside the
     * settings repository and app settings, in parameter order.
     */
    fun provideVersionUpdateUseCase(
        scope: AppCoroutineScope,
        settingsRepository: SettingsRepository,
        networkChecker: NetworkChecker,
        settingsDataProvider: SettingsDataProvider,
        appSettings: AppSettings,
    ) = VersionUpdateUseCase(
        scope,
        settingsRepository,
        networkChecker,
        settingsDataProvider,
        appSettings,
    )
}
