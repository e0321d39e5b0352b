/*
 * Adapts the app's auth, payment, profile, media storage, settings, adult-content and notification
 * sources to the InputProfileApi contract. Most methods hand the call straight to one injected
 * dependency and return its result unchanged. A few combine sources: media sizes are gathered from
 * six storages plus the player cache, and clearing goes through the offline content proxy, except
 * for own files, which go to OwnStorage. Other combined steps are the night mode (saved, then
 * applied), the FAQ link (which gains a theme parameter at night) and logout (which runs in the
 * app-wide scope).
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.mapToUnit
import ru.telvolin.books.droid.source.mediastorage.BookStorage
import ru.telvolin.books.droid.source.mediastorage.ComicsStorage
import ru.telvolin.books.droid.source.mediastorage.MediaStorageImpl
import ru.telvolin.books.droid.source.mediastorage.OwnStorage
import ru.telvolin.books.droid.source.mediastorage.PressStorage
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.repository.AdultRepository
import ru.telvolin.books.droid.source.repository.IdTokenRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.ProfileRepository
import ru.telvolin.books.droid.source.repository.SchoolRepository
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.droid.utils.getAppVersionCode
import ru.telvolin.books.droid.utils.getAppVersionName
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.coins.CoinsModel
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.profile.Avatar
import ru.telvolin.books.entity.pojo.profile.ProfileModel
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBanner
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.profile.di.api.InputProfileApi
import ru.telvolin.books.profile.screens.main.MediaSize
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppRatingSettings
import ru.telvolin.books.ui.utils.isNightMode

/**
 * Keeps no mutable state of its own. Every value it returns is read from the injected dependencies
 * at call time, so two calls can give different answers.
 */
internal class InputProfileApiImpl(
    private val authProxy: AuthProxy,
    private val paymentUseCase: PaymentUseCase,
    private val coinsRepository: CoinsRepository,
    private val schoolRepository: SchoolRepository,
    private val profileRepository: ProfileRepository,
    private val idTokenRepository: IdTokenRepository,
    private val purchasedContentRepository: PurchasedContentRepository,
    private val bookStorage: BookStorage,
    private val pressStorage: PressStorage,
    private val summaryStorage: SummaryStorage,
    private val schoolStorage: SchoolStorage,
    private val ownStorage: OwnStorage,
    private val comicsStorage: ComicsStorage,
    private val playerDownloadManager: PlayerDownloadManager,
    private val offlineContentProxy: OfflineContentProxy,
    private val subscriptionRepository: SubscriptionRepository,
    private val appCommonSettings: AppCommonSettings,
    private val settingsDataProvider: SettingsDataProvider,
    private val context: Context,
    private val appRatingSettings: AppRatingSettings,
    private val appScope: AppCoroutineScope,
    private val adultRepository: AdultRepository,
    private val notificationRepository: NotificationRepository,
) : InputProfileApi {

    /**
     * mapNotNull drops emissions where the auth is null or has no msisdn, so collectors only ever
     * see an actual phone number; a change to a state without one produces no emission here.
     */
    override fun observePhone(): Flow<Long> = authProxy.observeAuth().mapNotNull { auth -> auth?.msisdn }

    override suspend fun isUserLoggedIn(): Boolean = authProxy.getAuth().isUserLoggedIn()

    override suspend fun getClientSubscriptions(): Response<ServerData<List<SubscriptionItem>>> {
        return paymentUseCase.getClientSubscriptions()
    }

    override suspend fun getUserCoins(): Response<ServerData<CoinsModel>> {
        return coinsRepository.getClientCoins()
    }

    override fun observeAuthStatus(): Flow<Boolean> = authProxy.observeAuthStatus()

    override suspend fun isSchoolSubscriptionEnabled(): Boolean {
        // A null data() and an empty package list both yield false; comparing to true turns the
        // nullable Boolean into a plain false.
        return schoolRepository.getSchoolClientPackages().data()?.isNotEmpty() == true
    }

    /**
     * filterNotNull means nothing reaches collectors while the repository holds no profile, rather
     * than a null.
     */
    override fun observeProfile(): Flow<ProfileModel> = profileRepository.observeProfile().filterNotNull()

    /**
     * A missing token becomes an empty string, so callers cannot tell "no token" from an empty
     * one.
     */
    override suspend fun getIdToken(): String = idTokenRepository.getIdToken().orEmpty()

    override fun observeProfileAvatarPath(): StateFlow<Avatar> {
        return profileRepository.observeProfileAvatarPath()
    }

    override fun observeSubscriptions(): Flow<List<SubscriptionItem>> {
        return paymentUseCase.observeAvailableSubscriptions()
    }

    override fun observePurchasedContent(): Flow<Unit> {
        // The Flow<Unit> type means collectors only get a signal that purchased content changed,
        // not the content itself.
        return purchasedContentRepository.observePurchasedContent().mapToUnit()
    }

    /**
     * Adds the sizes of all six storages to the player cache size and reports true only when the
     * total is above zero. For example, storages of 0, 0, 0, 0, 0, 0 and a cache of 4096 give
     * true, and all zeros give false.
     */
    override suspend fun isHaveMedia(): Boolean = buildList<MediaStorageImpl> {
        add(bookStorage)
        add(pressStorage)
        add(summaryStorage)
        add(schoolStorage)
        add(ownStorage)
        add(comicsStorage)
    }
        .sumOf { it.getMediaSize() }
        .plus(playerDownloadManager.getCacheSize())
        .let { it > 0 }

    /**
     * Breaks down the same components that isHaveMedia sums, one field per source. Audio comes
     * from the player download cache, not from a media storage.
     */
    override suspend fun getMediaSize(): MediaSize {
        return MediaSize(
            books = bookStorage.getMediaSize(),
            summaries = summaryStorage.getMediaSize(),
            audio = playerDownloadManager.getCacheSize(),
            press = pressStorage.getMediaSize(),
            school = schoolStorage.getMediaSize(),
            own = ownStorage.getMediaSize(),
            comics = comicsStorage.getMediaSize(),
        )
    }

    override suspend fun clearBooks() = offlineContentProxy.removeContentByContentType(ContentType.BOOK)

    override suspend fun clearSummaries() = offlineContentProxy.removeContentByContentType(ContentType.SUMMARY)

    /**
     * Two removals run in sequence, audio first and then podcasts. If the first throws, podcasts
     * are not removed.
     */
    override suspend fun clearAudio() {
        offlineContentProxy.removeContentByContentType(ContentType.AUDIO)
        offlineContentProxy.removeContentByContentType(ContentType.PODCAST)
    }

    override suspend fun clearPress() = offlineContentProxy.removeContentByContentType(ContentType.PRESS)

    /**
     * School books use a dedicated proxy call rather than removeContentByContentType.
     */
    override suspend fun clearSchoolBooks() = offlineContentProxy.removeSchoolBooks()

    /**
     * Own files bypass the offline content proxy and are cleared directly in OwnStorage.
     */
    override suspend fun clearOwnFiles() = ownStorage.clearStorage()

    /**
     * The proxy's clearAll is followed by an explicit OwnStorage clear, matching clearOwnFiles,
     * which also goes to OwnStorage rather than the proxy. An exception from clearAll skips the
     * second step.
     */
    override suspend fun clearAllMedia() {
        offlineContentProxy.clearAll()
        ownStorage.clearStorage()
    }

    /**
     * Unlike the other content types, COMICS is passed as a new instance created by a call.
     */
    override suspend fun clearComics() = offlineContentProxy.removeContentByContentType(ContentType.COMICS())

    override suspend fun getSubscriptionBanner(): Response<ServerData<SubscriptionBanner>> {
        return subscriptionRepository.getSubscriptionBanner()
    }

    override suspend fun repeatClientSubscriptionPay(subscriptionId: Int): Response<ServerData<Unit>> {
        return paymentUseCase.clientSubscriptionsTarifficationPut(subscriptionId)
    }

    override fun getNightModeState(): Int = appCommonSettings.nightModeState
    /**
     * The mode is saved before AppCompatDelegate applies it, so the stored value already matches
     * when activities are recreated or the app restarts.
     */
    override fun changeDarkMode(mode: Int) {
        appCommonSettings.nightModeState = mode
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * In night mode the link gains a theme=dark query parameter; for example, a link ending in
     * /faq becomes /faq?theme=dark. If the string does not parse as an HTTP URL, or in day mode,
     * the link is returned unchanged.
     */
    override fun getFaqUrl(): String {
        val faqUrl = settingsDataProvider.getLinkUrl(SettingsLink.Faq)
        return if (context.isNightMode()) {
            faqUrl.toHttpUrlOrNull()
                ?.newBuilder()
                ?.addQueryParameter("theme", "dark")
                ?.build()
                ?.toString() ?: faqUrl
        } else faqUrl
    }

    /**
     * The first value of the pair is the version name and the second is the version code.
     */
    override fun getAppVersionAndCode(): Pair<String, Int> = getAppVersionName() to getAppVersionCode()

    override fun updateLastRatingDate() {
        appRatingSettings.updateLastRatingDate()
    }

    override suspend fun updateProfileLogin(login: String): Boolean {
        return profileRepository.updateProfileLogin(login)
    }

    override suspend fun isAvatarLoaded(): Boolean = profileRepository.isAvatarLoaded()

    override suspend fun saveAndSend(bitmap: Bitmap): Response<ServerData<Unit>> {
        return profileRepository.saveAndSend(bitmap)
    }

    override suspend fun deleteImage() = profileRepository.deleteImage()

    /**
     * Launched in the app-wide scope so the logout is not cancelled with the caller's scope. The
     * method returns before the logout has finished.
     */
    override fun logoutUser() {
        appScope.launch { authProxy.logoutByUser() }
    }

    override suspend fun getProfile(): Response<ServerData<ProfileModel>> {
        // The avatar download is awaited before the profile request, and its result is not used.
        profileRepository.downloadImage()
        return profileRepository.getUserProfile()
    }

    /**
     * Writes the adult setting that adultState reports.
     */
    override suspend fun setAdultContent(isAdult: Boolean) = adultRepository.setAdultAvailable(isAdult)

    override fun adultState(): Flow<Boolean> = adultRepository.adultState()

    /**
     * Suspends until the repository has taken the notification.
     */
    override suspend fun sendNotification(notification: Notification) {
        notificationRepository.emitNotification(notification)
    }

    /**
     * A computed getter: the proxy is asked again on each read, and the value may be null.
     */
    override val ssoGuid: String? get() = authProxy.getSsoGuid()
}
