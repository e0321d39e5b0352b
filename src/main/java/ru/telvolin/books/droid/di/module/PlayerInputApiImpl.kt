/*
 * Implements PlayerInputApi by forwarding each player request to the injected proxies,
 * repositories, settings and use cases. The player module reaches app data through this one
 * object. Most methods pass their arguments through and return the result unchanged. A few add
 * logic of their own. Remote position saves run on appScope and return before they finish. Widget
 * book entries are skipped in child mode. The animation flag combines a server setting with a
 * debug-only local switch. The fragment-end modal unwraps a nested server response. The class
 * holds no mutable state, so its methods can be called in any order.
 */
package ru.telvolin.books.droid.di.module

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.TaskStackBuilder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.isDebugVersion
import ru.telvolin.books.droid.screen.MainActivity
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.PodcastProxy
import ru.telvolin.books.droid.source.repository.ContentFilesRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.NotificationUseCase
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.ContentLink
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.PlayerSettings
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.book.audiobook.PodcastPosition
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.books.settings.PlayerStyleSettings

class PlayerInputApiImpl(
    private val offlineContentProxy: OfflineContentProxy,
    private val playerDownloadManager: PlayerDownloadManager,
    private val audioPositionProxy: AudioPositionProxy,
    private val appScope: AppCoroutineScope,
    private val context: Context,
    private val authProxy: AuthProxy,
    private val appCommonSettings: AppCommonSettings,
    private val currentBookProxy: CurrentBookProxy,
    private val notificationUseCase: NotificationUseCase,
    private val octopus: Octopus,
    private val playerStyleSettings: PlayerStyleSettings,
    private val subscriptionRepository: SubscriptionRepository,
    private val paymentUseCase: PaymentUseCase,
    private val settingsDataProvider: SettingsDataProvider,
    private val settingsRepository: SettingsRepository,
    private val appUserSettings: AppUserSettings,
    private val contentFilesRepository: ContentFilesRepository,
    private val podcastProxy: PodcastProxy
) : PlayerInputApi {
    /**
     * Builds a PendingIntent that opens MainActivity with IS_FULL_PLAYER_SCREEN_EXTRA set to true,
     * wrapped in a back stack built by TaskStackBuilder.
     */
    override fun getPlayerClickPendingIntent(): PendingIntent? {
        val resultIntent = Intent(context, MainActivity::class.java).apply {
            // The key is a plain string literal, so whatever reads this extra must use exactly the
            // same text.
            putExtra("IS_FULL_PLAYER_SCREEN_EXTRA", true)
            // NEW_TASK together with CLEAR_TASK clears the activity's existing task before
            // MainActivity starts, so the screen opens on a fresh task rather than on top of
            // earlier screens.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            // Parent activities declared in the manifest are placed beneath the intent; if none
            // are declared, the stack holds only this intent.
            addNextIntentWithParentStack(resultIntent)
            // With request code 0, repeated calls refer to the same PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces its extras. Newer Android versions require a mutability
            // flag such as FLAG_IMMUTABLE.
            getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return resultPendingIntent
    }

    override suspend fun getContentLink(content: MediaContent): Response<ContentLink> {
        return offlineContentProxy.getContentFiles(content)
    }

    override suspend fun isFileDownload(fileId: String): Boolean {
        return playerDownloadManager.isFileDownload(fileId)
    }

    /**
     * Uses the proxy's general lookup, while loadLocalAudioPosition uses its storage-only lookup;
     * in both cases a null result is passed through unchanged.
     */
    override suspend fun loadAudioPosition(contentId: Int, isFull: Boolean): AudioPosition? {
        return audioPositionProxy.getAudioPosition(contentId, isFull)
    }

    override suspend fun loadLocalAudioPosition(contentId: Int, isFull: Boolean): AudioPosition? {
        return audioPositionProxy.getAudioPositionFromStorage(contentId, isFull)
    }

    override suspend fun loadLastPodcastPosition(contentId: Int, isFull: Boolean): PodcastPosition? {
        return audioPositionProxy.getPodcastPosition(contentId, isFull)
    }

    /**
     * The save runs in appScope, so this suspend function returns as soon as the coroutine is
     * launched. Callers cannot await the save or see its failures, and cancelling the caller's
     * scope does not stop it.
     */
    override suspend fun setAudioPosition(audioPosition: AudioPosition) {
        appScope.launch {
            // The package-qualified name selects the top-level function rather than this class's
            // member of the same name.
            ru.telvolin.books.droid.di.module.setAudioPosition(proxy = audioPositionProxy, position = audioPosition)
        }
    }

    override suspend fun setAudioPositionWithPodcast(
        audioPosition: AudioPosition,
        podcastId: Int,
        numberInParent: Int
    ) {
        appScope.launch {
            // Qualified for the same reason as in setAudioPosition; the podcast id and the
            // episode's numberInParent travel with the position.
            ru.telvolin.books.droid.di.module.setAudioPositionWithPodcast(
                audioPositionProxy = audioPositionProxy,
                audioPosition = audioPosition,
                podcastId = podcastId,
                numberInParent = numberInParent
            )
        }
    }

    /**
     * Unlike setAudioPosition, the local write is awaited in the caller's coroutine, so any
     * failure reaches the caller.
     */
    override suspend fun setLocalAudioPosition(audioPosition: AudioPosition) {
        audioPositionProxy.updateLocalAudioPosition(audioPosition)
    }

    override suspend fun setLocalAudioPositionWithPodcast(
        audioPosition: AudioPosition,
        podcastId: Int,
        numberInParent: Int
    ) {
        audioPositionProxy.saveLocalPodcastPositionWithAudioPosition(
            audioPosition = audioPosition,
            podcastId = podcastId,
            numberInParent = numberInParent
        )
    }

    /**
     * Returns the proxy's Boolean result as is; this class does not retry or log when it is false.
     */
    override suspend fun saveContentToOffline(content: MediaContent): Boolean {
        return offlineContentProxy.addContent(content)
    }

    override suspend fun deleteContentFromOffline(content: MediaContent) {
        offlineContentProxy.removeContent(content)
    }

    override suspend fun refreshUpdateTime(contentId: Int, isFull: Boolean) {
        offlineContentProxy.refreshUpdateTime(contentId, isFull)
    }

    override fun loginObserver(): Flow<Boolean> {
        return authProxy.observeAuthStatus()
    }

    /**
     * In child mode only LAST_BOOK is written. Otherwise the widget key is written first, then
     * LAST_BOOK, both with the same content.
     */
    override suspend fun insertCurrentBookForWidget(content: MediaContentWithAuthors) {
        if (!appCommonSettings.isChildMode) {
            currentBookProxy.insertCurrentBook(CurrentBookKey.LAST_BOOK_FOR_WIDGET, CurrentReadingBook.App(content))
        }
        currentBookProxy.insertCurrentBook(CurrentBookKey.LAST_BOOK, CurrentReadingBook.App(content))
    }

    /**
     * Follows the same child-mode rule as insertCurrentBookForWidget, but wraps the content as
     * CurrentReadingBook.Serial.
     */
    override suspend fun insertCurrentSerialBookForWidget(content: SerialContent) {
        if (!appCommonSettings.isChildMode) {
            currentBookProxy.insertCurrentBook(CurrentBookKey.LAST_BOOK_FOR_WIDGET, CurrentReadingBook.Serial(content))
        }
        currentBookProxy.insertCurrentBook(CurrentBookKey.LAST_BOOK, CurrentReadingBook.Serial(content))
    }

    /**
     * Removes only the widget entry and leaves LAST_BOOK in place. In child mode nothing is
     * deleted.
     */
    override suspend fun deleteCurrentBookForWidget() {
        if (!appCommonSettings.isChildMode) {
            currentBookProxy.deleteCurrentBook(CurrentBookKey.LAST_BOOK_FOR_WIDGET)
        }
    }

    /**
     * Only clears the temporary cache held by octopus.wishTempUseCase; no auth state is changed
     * here.
     */
    override fun cancelLogin() {
        octopus.wishTempUseCase.resetCacheContent()
    }

    override suspend fun changeSpeed(speed: PlayerSpeed) {
        playerStyleSettings.setSpeed(speed)
    }

    /**
     * Returns the settings flow itself, so collectors see each change made through changeSpeed.
     */
    override fun observePlayerSettings(): Flow<PlayerSettings> {
        return playerStyleSettings.settingsFlow
    }

    override suspend fun getClientOffer(contentId: Int): Response<ServerData<ClientOffer>> {
        return paymentUseCase.getClientOffer(contentId = contentId)
    }

    /**
     * Whatever the repository call returns is not passed back to the caller.
     */
    override suspend fun getClientSubscriptions() {
        subscriptionRepository.getClientSubscriptions()
    }

    override fun isShowNewYearAnimation(): Boolean {
        // The safe call plus == true yields false when the settings model is null, rather than
        // null.
        val valueFromServer = settingsDataProvider.getApplicationSettingsModel()?.isShowNewYearAnimation == true
        // В дебаг-сборке анимацию можно включить также через локальные настройки
        val debugMode = isDebugVersion() && settingsRepository.getIsShowNewYearAnimation()
        // For example, a server value of false with a debug build and the local flag on gives
        // true. In a release build the && short-circuits, so the local flag is never read.
        return valueFromServer || debugMode
    }

    override fun observePlayerNewYearAnimation(): Flow<Boolean> {
        return appUserSettings.observePlayerNewYearAnimation()
    }

    override fun getPlayerShowNewYearAnimation(): Boolean {
        return appUserSettings.getPlayerNewYearAnimation()
    }

    override suspend fun setPlayerShowNewYearAnimation(isActive: Boolean) {
        appUserSettings.setPlayerNewYearAnimation(isActive)
    }

    override suspend fun loadUrlByFileId(fileId: Int): String? {
        return contentFilesRepository.loadUrlByFileId(fileId)
    }

    override fun isNeedToShowDialog(): Boolean {
        // The stored flag is returned directly, with no extra condition applied.
        return appUserSettings.isPlayerStreamingOnboardingInitial
    }

    override suspend fun getListPodcastEpisode(
        id: Int,
        page: Int,
        isFull: Boolean,
        sortOrder: PodcastsSort,
        count: Int
    ): Response<SearchNamedOutputModel<PodcastEpisode>> {
        // Named arguments keep isFull and sortOrder matched even though their order differs from
        // this method's parameters.
        return podcastProxy.getListPodcastEpisode(
            id = id,
            page = page,
            sortOrder = sortOrder,
            isFull = isFull,
            count = count,
        )
    }

    override suspend fun getOfflineListPodcastEpisode(
        podcastId: Int,
        isFull: Boolean,
        sortOrder: PodcastsSort
    ): List<PodcastEpisode> {
        // Offline episodes come back as a plain list with no Response wrapper and no paging.
        return offlineContentProxy.getEpisodesByPodcastId(
            podcastId = podcastId,
            isFull = isFull,
            sortOrder = sortOrder,
        )
    }

    override fun observePodcastSort(): Flow<PodcastsSort> {
        // Emits OLD once and completes, so collectors never receive a different sort order.
        return flowOf(PodcastsSort.OLD)
    }

    override suspend fun getFragmentEndModal(bookId: Int): Response<FragmentEndDialogModel> {
        // An Error is rebuilt around the same error. A Success is unwrapped one level, from the
        // server envelope to its inner data.
        return when (val response = subscriptionRepository.getFragmentEndDialogModal(bookId)) {
            is Response.Error -> Response.Error(response.error)
            is Response.Success -> {
                try {
                    // Any exception raised while reading response.data.data is returned as
                    // Response.Error instead of propagating to the caller.
                    Response.Success(response.data.data)
                } catch (e: Exception) {
                    Response.Error(e)
                }

            }
        }
    }
}
