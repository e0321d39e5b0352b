/*
 * Implements the EPUB reader's input API by passing each call on to an injected repository, proxy,
 * storage, use case or settings object, and keeps no mutable state of its own. Calls that return
 * nothing and must not block the reader are launched in the app-wide coroutine scope, so they
 * return at once and their failures never reach the caller. Suspend calls run in the caller's
 * coroutine and return the delegate's result. Several members hand off to top-level functions of
 * the same name in this package, and the package-qualified calls select those functions rather
 * than these members.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.isDebugVersion
import ru.telvolin.books.droid.source.mediastorage.MediaStorage
import ru.telvolin.books.droid.source.mediastorage.OwnStorage
import ru.telvolin.books.droid.source.mediastorage.toStorageType
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.ParallelReadingRepository
import ru.telvolin.books.droid.source.repository.ReaderErrorsRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.WebReaderRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.EpubPosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.UserBookEpubPosition
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.reader.ReaderErrorItem
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.unixTimestampLong
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.EpubStylesSettings
import ru.telvolin.books.source.octopus.mappers.userbook.toAppData

/**
 * All collaborators arrive through the constructor, and the API methods only read them.
 */
class EpubInputApiImpl(
    private val octopus: Octopus,
    private val appScope: AppCoroutineScope,
    private val currentBookProxy: CurrentBookProxy,
    private val settingsDataProvider: SettingsDataProvider,
    private val clew: ComposeClew,
    private val context: Context,
    private val authProxy: AuthProxy,
    private val appCommonSettings: AppCommonSettings,
    private val downloadUseCase: DownloadUseCase,
    private val offlineContentProxy: OfflineContentProxy,
    private val ownStorage: OwnStorage,
    private val positionsProxy: EpubPositionProxy,
    private val playerServiceStateManager: PlayerServiceStateManager,
    private val readerErrorsRepository: ReaderErrorsRepository,
    private val webReaderRepository: WebReaderRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val paymentUseCase: PaymentUseCase,
    private val notificationRepository: NotificationRepository,
    private val settingsRepository: SettingsRepository,
    private val parallelReadingRepository: ParallelReadingRepository,
    private val epubStylesSettings: EpubStylesSettings,
    private val waterBaseRemoteConfigApi: WaterBaseRemoteConfigApi
) : EpubInputApi {

    /**
     * Returns Success only when the repository's payload is a ServerData envelope whose inner data
     * is a FragmentEndDialogModel.
     */
    override suspend fun getFragmentEndModal(bookId: Int): Response<FragmentEndDialogModel> {
        return when (val res = subscriptionRepository.getFragmentEndDialogModal(bookId)) {
            is Response.Success -> try {
                // Unwrap the server envelope to get the dialog model
                val data: FragmentEndDialogModel =
                    (res.data as ServerData<*>).data as FragmentEndDialogModel
                Response.Success(data)
            } catch (e: Exception) {
                Response.Error(e)
            }

            is Response.Error -> Response.Error(res.error)
        }
    }

    override fun cancelLogin() {
        // Clears the content cached by octopus' wishTempUseCase.
        octopus.wishTempUseCase.resetCacheContent()
    }

    override fun clearCurrentReadingBook() {
        // Fire-and-forget: the caller is not told when the current book has been cleared.
        appScope.launch {
            ru.telvolin.books.droid.di.module.clearCurrentReadingBook(currentBookProxy)
        }
    }

    override fun shareQuote(quote: String, content: MediaContentWithAuthors) {
        appScope.launch {
            ru.telvolin.books.droid.di.module.shareQuote(settingsDataProvider, clew, quote, content)
        }
    }

    override fun shareUserQuote(quote: String, title: String, author: String) {
        appScope.launch {
            ru.telvolin.books.droid.di.module.shareUserQuote(settingsDataProvider, clew, quote, title, author)
        }
    }

    override suspend fun copyUserText(text: String) {
        // The copy runs on the main dispatcher, and the caller suspends until it has finished.
        withContext(Dispatchers.Main) {
            ru.telvolin.books.droid.di.module.copyUserText(context, text)
        }
    }

    override fun shareBook(content: MediaContentWithAuthors) {
        appScope.launch {
            ru.telvolin.books.droid.di.module.shareBook(settingsDataProvider, clew, content)
        }
    }

    override fun setCurrentReadingBook(content: MediaContentWithAuthors) {
        appScope.launch {
            ru.telvolin.books.droid.di.module.setCurrentReadingBook(currentBookProxy, content)
        }
    }

    override fun loginObserver(): Flow<Boolean> {
        return authProxy.observeAuthStatus()
    }

    override fun loadBook(content: MediaContent, isFull: Boolean): Flow<MediaLoadedStage> {
        // Returns the use case's flow as is, so loading starts only when a collector subscribes.
        return downloadUseCase.load(content, isFull)
    }

    override fun refreshLoadedTime(bookId: Int, isFull: Boolean) {
        // Launched in appScope, so the refresh can finish after the caller has gone.
        appScope.launch {
            offlineContentProxy.refreshLoadedTime(bookId, isFull)
        }
    }

    override suspend fun deleteFileFromStorage(content: MediaContent) {
        // If no storage exists for the content's storage type, nothing is deleted and no error is
        // raised.
        MediaStorage.getInstance(content.toStorageType())?.deleteFile(content.id)
    }

    override suspend fun getMediaFolder(content: MediaContent, isFull: Boolean): String {
        // A missing storage, or a null folder, yields an empty string, so callers must treat "" as
        // having no folder.
        return MediaStorage.getInstance(content.toStorageType())
            ?.getMediaFolder(content.id, isFull)
            .orEmpty()
    }

    override suspend fun getOwnFileFolder(fileName: String): String {
        return ownStorage.getFileFolder(fileName)
    }

    override suspend fun getPosition(content: MediaContent, isFull: Boolean): EpubPosition {
        // When the proxy has no saved position, a default of zero progress, null tag and root and
        // a zero timestamp is returned, so callers never receive null.
        return positionsProxy.getPosition(content.id, isFull) ?: EpubPosition(0f, null, null, 0L)
    }

    override fun updatePosition(
        content: MediaContent,
        isFull: Boolean,
        tagPosition: EpubTagPosition,
        rootPosition: EpubRootPosition,
        progress: Float
    ) {
        // Fire-and-forget: positions sent in quick succession are written by independent
        // coroutines.
        appScope.launch {
            ru.telvolin.books.droid.di.module.updatePosition(positionsProxy, content, isFull, tagPosition, rootPosition, progress)
        }
    }

    override fun updateLocalPosition(
        content: MediaContent,
        isFull: Boolean,
        tagPosition: EpubTagPosition,
        rootPosition: EpubRootPosition,
        progress: Float
    ) {
        // Takes the same arguments as updatePosition but goes through the separate local-position
        // helper, also without waiting.
        appScope.launch {
            ru.telvolin.books.droid.di.module.updateLocalPosition(
                positionsProxy,
                content,
                isFull,
                tagPosition,
                rootPosition,
                progress
            )
        }
    }

    override suspend fun getUserBookPosition(book: UserBook): UserBookEpubPosition {
        // With no position stored for this file name, the book opens at its start.
        return octopus.userBookRepository.getEpubPosition(book.fileName)?.toAppData()
            ?: UserBookEpubPosition(book.fileName, null, null)
    }

    override fun updateUserBookPosition(
        book: UserBook,
        tagPosition: EpubTagPosition,
        rootPosition: EpubRootPosition
    ) {
        appScope.launch {
            // Runs in appScope, so the user book's position is written even if the reader closes
            // right away.
            ru.telvolin.books.droid.di.module.updateUserBookPosition(octopus, book, tagPosition, rootPosition)
        }
    }

    override fun stopAndClosePlayer() {
        playerServiceStateManager.stop()
    }

    override suspend fun cancelDownload(content: MediaContent) {
        downloadUseCase.cancelDownload(content)
    }

    override suspend fun sendError(contentId: Int, errorStr: String) {
        // Stamps the error with the current unix time at the moment of the call.
        readerErrorsRepository.addError(ReaderErrorItem(contentId, errorStr, unixTimestampLong))
    }

    override suspend fun removeContent(content: MediaContent) {
        offlineContentProxy.removeContent(content)
    }

    override suspend fun removeUserBook(book: UserBook) {
        // The file is deleted first; if that throws, the repository record for the file name
        // stays.
        ownStorage.deleteBook(book)
        octopus.userBookRepository.deleteBookByFileName(book.fileName)
    }

    override suspend fun getWebCorePath(): String {
        return webReaderRepository.webCorePath()
    }

    override suspend fun getClientOffer(contentId: Int): Response<ServerData<ClientOffer>> =
        paymentUseCase.getClientOffer(contentId)

    override suspend fun getClientSubscriptions() {
        // Called only for its side effects; the repository's return value is discarded.
        subscriptionRepository.getClientSubscriptions()
    }

    override suspend fun sendNotification(notification: Notification) {
        notificationRepository.emitNotification(notification)
    }

    override fun isParallelReadingEnabled(): Boolean {
        // Reads the text-recognition flag; missing settings or a flag that is not true give false.
        return (settingsDataProvider.getApplicationSettingsModel()?.isRecognizeTextEnabled == true)
    }

    override fun isShowNewYearAnimation(): Boolean {
        // True when the app settings ask for the animation. In debug builds a local setting can
        // also turn it on, and because of short-circuiting settingsRepository is read only when
        // the first check is false and the build is a debug one.
        return settingsDataProvider.getApplicationSettingsModel()?.isShowNewYearAnimation == true
                || (isDebugVersion() && settingsRepository.getIsShowNewYearAnimation())
    }

    override suspend fun onGetPhotoFile(): File {
        // Repository calls that create and save the photo file used for parallel reading.
        return parallelReadingRepository.getPhotoFile()
    }

    override suspend fun saveGalleryImage(uri: Uri, file: File): Boolean {
        return parallelReadingRepository.saveGalleryImage(uri, file)
    }

    override fun providePhotoUri(file: File): Uri {
        return parallelReadingRepository.providePhotoUri(file)
    }

    override suspend fun isNeedToShowOnBoard(): Boolean {
        // Whether the onboarding is shown depends on the flag kept in the EPUB style settings;
        // onOnBoardClosed below updates that same flag.
        return epubStylesSettings.isNeedToShowOnBoard()
    }

    override suspend fun onOnBoardClosed() {
        epubStylesSettings.onOnBoardClosed()
    }

    override fun isKupalaSpecial(): Boolean {
        // Reads the remote-config value on every call instead of caching it here.
        return waterBaseRemoteConfigApi.kupalaSpecial
    }
}
