/*
 * Implements the reader module's input API by forwarding each call to app-side collaborators: auth
 * status, the current-book and PDF-position proxies, the octopus user-book repository, storage,
 * notifications, the player, onboarding settings, payments and remote config. Current-book changes
 * and position writes are launched on the application-wide coroutine scope. They return before the
 * work finishes and are not cancelled with the caller's coroutine. Reads suspend and return their
 * result directly. Subscription and payment responses are reshaped into the types the reader
 * expects.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.isDebugVersion
import ru.telvolin.books.droid.source.mediastorage.OwnStorage
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.PdfPosition
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.UserBookPdfPosition
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.settings.ApplicationSettingsModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookPdfPositionKmm
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.PdfStylesSettings
import ru.telvolin.books.source.octopus.mappers.userbook.toAppData

internal class ComicsInputApiImpl(
    private val authProxy: AuthProxy,
    private val octopus: Octopus,
    private val appScope: AppCoroutineScope,
    private val currentBookProxy: CurrentBookProxy,
    private val pdfPositionsProxy: PdfPositionProxy,
    private val ownStorage: OwnStorage,
    private val notificationRepository: NotificationRepository,
    private val playerServiceStateManager: PlayerServiceStateManager,
    private val pdfStylesSettings: PdfStylesSettings,
    private val subscriptionRepository: SubscriptionRepository,
    private val paymentUseCase: PaymentUseCase,
    private val settingsDataProvider: SettingsDataProvider,
    private val settingsRepository: SettingsRepository,
    private val waterBaseRemoteConfigApi: WaterBaseRemoteConfigApi,
) : ComicsReaderInputApi {

    /**
     * Unwraps the repository payload one level (response.data.data) into a new Success. Errors are
     * rewrapped with the same error value.
     */
    override suspend fun getFragmentEndModal(bookId: Int): Response<FragmentEndDialogModel> =
        when (val response = subscriptionRepository.getFragmentEndDialogModal(bookId)) {
            is Response.Error -> Response.Error(response.error)
            is Response.Success -> {
                // Any exception thrown while reading the nested data becomes a Response.Error
                // instead of escaping to the reader.
                try {
                    Response.Success(response.data.data)
                } catch (e: Exception) {
                    Response.Error(e)
                }
            }
        }

    override fun loginObserver(): Flow<Boolean> {
        return authProxy.observeAuthStatus()
    }

    /**
     * Only resets the cached content held by octopus's wishTempUseCase; nothing else is changed
     * here.
     */
    override fun cancelLogin() {
        octopus.wishTempUseCase.resetCacheContent()
    }


    /**
     * Launched on appScope, so the caller returns at once. The qualified name targets the
     * package-level function of the same name, not this override.
     */
    override fun setCurrentReadingBook(content: MediaContentWithAuthors) {
        appScope.launch {
            ru.telvolin.books.droid.di.module.setCurrentReadingBook(currentBookProxy, content)
        }
    }

    override fun clearCurrentReadingBook() {
        appScope.launch {
            ru.telvolin.books.droid.di.module.clearCurrentReadingBook(currentBookProxy)
        }
    }

    /**
     * Although suspend, this does not wait for the write. The launched job finishes later, so a
     * getPosition issued right after may still see the previous value.
     */
    override suspend fun updatePosition(
        contentId: Int,
        isFull: Boolean,
        currentPage: Int,
        progress: Float
    ) {
        appScope.launch {
            ru.telvolin.books.droid.di.module.updatePosition(pdfPositionsProxy, contentId, isFull, currentPage, progress)
        }
    }

    override suspend fun updateUserBookReadProgress(
        book: UserBook,
        page: Int
    ) {
        // Keyed by the book's file name and storing only the page. Unlike updatePosition, this
        // write runs inline in the caller's coroutine and completes before returning.
        octopus.userBookRepository
            .updatePdfBookPosition(
                UserBookPdfPositionKmm(book.fileName, page)
            )
    }

    override suspend fun getUserBookPosition(book: UserBook): UserBookPdfPosition? {
        // Null when the repository has no position for this file name; mapping to the app type
        // happens only when one exists.
        val octopusPosition = octopus.userBookRepository.getPdfPosition(book.fileName)
        return octopusPosition?.toAppData()
    }

    override suspend fun getOwnFileFolder(fileName: String): String {
        return ownStorage.getFileFolder(fileName)
    }

    /**
     * Same fire-and-forget pattern as updatePosition, but targeting the proxy's local position.
     */
    override suspend fun updateLocalPosition(
        contentId: Int,
        isFull: Boolean,
        currentPage: Int,
        progress: Float
    ) {
        appScope.launch {
            ru.telvolin.books.droid.di.module.updateLocalPosition(pdfPositionsProxy, contentId, isFull, currentPage, progress)
        }
    }

    override suspend fun sendNotification(notification: Notification) {
        notificationRepository.emitNotification(notification)
    }

    override suspend fun getPosition(
        content: MediaContentWithAuthors,
        isFull: Boolean
    ): PdfPosition {
        // Positions are keyed by content id plus isFull, so the two variants of one content are
        // stored apart. A missing entry yields PdfPosition(0f, 0, 0L), so callers never get null.
        return pdfPositionsProxy.getPosition(content.id, isFull) ?: PdfPosition(0f, 0, 0L)
    }

    override fun stopAndClosePlayer() {
        playerServiceStateManager.stop()
    }

    /**
     * Returns the settings flow as is. The suspend call only obtains the flow, and values arrive
     * when the caller collects it.
     */
    override suspend fun isNeedToShowDialog(
        contentType: ContentType
    ): Flow<Boolean> {
        return pdfStylesSettings.isNeedToShowOnboard(contentType)
    }

    override suspend fun setIsNeedToShowDialog(contentType: ContentType) {
        pdfStylesSettings.setIsNeedToShowOnboard(contentType)
    }

    override suspend fun getClientOffer(contentId: Int): Response<ServerData<ClientOffer?>> {
        // The cast only restates the generic type. Nothing is converted, and erasure means only
        // the Response class is checked at runtime.
        return paymentUseCase.getClientOffer(contentId) as Response<ServerData<ClientOffer?>>
    }

    /**
     * The fetched result is discarded; the call is made only for what the repository does with it.
     */
    override suspend fun getClientSubscriptions() {
        subscriptionRepository.getClientSubscriptions()
    }

    /**
     * True if either source enables it. Example: null settings model in a debug build with the
     * local flag on gives true; null settings in a non-debug build gives false.
     */
    override val isShowNewYearAnimation: Boolean get() {
        val applicationSettingsModel: ApplicationSettingsModel? = settingsDataProvider.getApplicationSettingsModel()
        val isShowFromSettings = applicationSettingsModel != null && applicationSettingsModel.isShowNewYearAnimation
        // Debug builds may force the animation through a local setting
        val isShowInDebug = isDebugVersion() && settingsRepository.getIsShowNewYearAnimation()
        return isShowFromSettings || isShowInDebug
    }

    /**
     * Read from remote config on every access, with no caching in this class.
     */
    override val isKupalaSpecial: Boolean get() {
        return waterBaseRemoteConfigApi.kupalaSpecial
    }
}
