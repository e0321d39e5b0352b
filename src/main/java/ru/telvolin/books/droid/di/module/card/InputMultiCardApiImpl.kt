/*
 * Implements the multicard module's input API by delegating each call to app-level repositories,
 * proxies and download managers. Most members forward directly. getContentFiles combines the
 * offline proxy's link with the access manager's full-availability check. observeStorage reduces
 * stored content to distinct id lists, and saveContent turns a stream of download stages into done
 * and error callbacks. The class keeps no state of its own: the publisher-dialog and adult flags
 * are read from and written to the injected settings and repository.
 */
package ru.telvolin.books.droid.di.module.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.telvolin.books.core.manager.AccessChangesType
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ModalDialogsProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.repository.AdultRepository
import ru.telvolin.books.droid.source.repository.CollectionRepository
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.droid.source.repository.SearchRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.entity.pojo.ContentLink
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.dialogs.PublisherDialogType
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.AppCommonSettings

/**
 * Each override maps one InputMultiCardApi member to calls on the injected collaborators, and
 * nothing is cached here, so every call reaches the underlying source.
 */
@Suppress("TooManyFunctions")
class InputMultiCardApiImpl(
    private val purchasedContentRepository: PurchasedContentRepository,
    private val multiCardsRepository: MultiCardRepository,
    private val collectionRepository: CollectionRepository,
    private val authProxy: AuthProxy,
    private val searchRepository: SearchRepository,
    private val offlineContentProxy: OfflineContentProxy,
    private val playerDownloadManager: PlayerDownloadManager,
    private val downloadUseCase: DownloadUseCase,
    private val contentAccessManager: ContentAccessManager,
    private val octopus: Octopus,
    private val adultRepository: AdultRepository,
    private val appCommonSettings: AppCommonSettings,
    private val modalDialogsProxy: ModalDialogsProxy,
) : InputMultiCardApi {
    override suspend fun updatePurchasedContent() {
        purchasedContentRepository.updatePurchasedContent()
    }

    override suspend fun getMultiCard(id: Int): Response<ServerData<MultiCardFullModel>> {
        return multiCardsRepository.getMultiCard(id)
    }

    override suspend fun getCollections(
        contentId: Int,
        page: Int,
    ): Response<ServerData<SearchOutputModel<SimplePileModel>>> {
        return collectionRepository.getContentCollection(contentId, page)
    }

    override fun observeLoginState(): Flow<Boolean> {
        return authProxy.observeAuthStatus()
    }

    override suspend fun getSearchContent(searchParams: SearchBookInputModel): Response<ServerData<BookSearchResult>> {
        return searchRepository.bookSearch(searchParams)
    }

    override suspend fun getSimilarContent(
        id: Int,
        count: Int,
        page: Int,
        isFilter: Boolean,
    ): Response<ServerData<SearchNamedOutputModel<BaseBookItemCollection>>> {
        return multiCardsRepository.getSimilarContent(id = id, count, page, isFilter)
    }

    override suspend fun isUserLogin(): Boolean {
        return authProxy.getAuth().isUserLoggedIn()
    }

    override suspend fun getContentFiles(content: Content): Response<List<Link>> {
        // The proxy's error is rewrapped in a new Response.Error because the success type changes
        // from ContentLink to List<Link>.
        return when (val response = offlineContentProxy.getContentFiles(content)) {
            is Response.Error -> Response.Error(response.error)
            is Response.Success -> try {
                val link: ContentLink = response.data
                // getLinkList receives the current full-availability flag, so the same ContentLink
                // can yield a different list when access changes; an exception from either call is
                // returned as Response.Error instead of being thrown.
                Response.Success(link.getLinkList(contentAccessManager.isFullAvailable(content)))
            } catch (e: Exception) {
                Response.Error(e)
            }
        }
    }

    override fun observeFilesDownloading(content: Content, links: List<Link>): Flow<FilesProgressEvent> {
        return playerDownloadManager.observeDownload(content, links)
    }

    override fun observeStorage(): Flow<List<Int>> {
        // Each emission becomes the list of stored content ids, and repeats are suppressed: [1,2]
        // followed by [1,2] emits once, but [2,1] after [1,2] emits again because list equality
        // depends on order.
        return offlineContentProxy.observe()
            .map { list -> list.map { it.id } }
            .distinctUntilChanged()
    }

    override suspend fun saveContent(
        content: Content,
        onDone: suspend () -> Unit,
        onError: suspend () -> Unit,
    ) {
        // Collecting suspends until the load flow completes, so this call lasts for the whole
        // load. Error invokes onError, Done and AlreadyDone invoke onDone, and every other stage
        // is ignored.
        downloadUseCase.load(content, true)
            .collect {
                when (it) {
                    is MediaLoadedStage.Error -> { onError() }
                    is MediaLoadedStage.Done, is MediaLoadedStage.AlreadyDone -> { onDone() }
                    else -> Unit
                }
            }
    }

    override suspend fun removeContent(content: Content) {
        offlineContentProxy.removeContent(content)
    }

    override suspend fun startDownload(content: Content, links: List<Link>) {
        // Full availability is read when the download starts, and getContentFiles uses the same
        // check, so the links and the download both follow one access state.
        playerDownloadManager.downloadLinks(content, links, contentAccessManager.isFullAvailable(content))
    }

    override suspend fun cancelDownload(link: Link) {
        // Stops a single file by its fileId on the player download manager.
        playerDownloadManager.stopDownload(link.fileId)
    }

    override suspend fun cancelDownload(content: Content) {
        // The content-level cancel goes through the download use case, whereas stopAllForContent
        // stops the content through the player download manager.
        downloadUseCase.cancelDownload(content)
    }

    override suspend fun deleteDownload(link: Link) {
        // Unlike cancelDownload(link), which calls stopDownload, this calls remove for the same
        // fileId.
        playerDownloadManager.remove(link.fileId)
    }

    override suspend fun stopAllForContent(content: Content) {
        playerDownloadManager.stopDownload(content)
    }

    override suspend fun setNeedDownload(state: Boolean) {
        playerDownloadManager.setNeedDownload(state)
    }

    override fun onCancelLogin() {
        // Cancelling login resets the wish use case's cached content.
        octopus.wishTempUseCase.resetCacheContent()
    }

    /**
     * Gives a one-off read of the adult flag; the function of the same name below returns a Flow
     * of its changes.
     */
    override val adultShowState: Boolean get() {
        return adultRepository.getAdult()
    }

    override fun adultShowState(): Flow<Boolean> {
        return adultRepository.adultState()
    }

    override suspend fun setAdultContentShow(isAdult: Boolean) {
        adultRepository.setAdultAvailable(isAdult)
    }

    override suspend fun isInOfflineAdded(contentId: Int): Boolean {
        return offlineContentProxy.contains(contentId)
    }

    override fun observeAccessChanges(content: MediaContent): Flow<AccessChangesType> {
        return contentAccessManager.observeContentAccessChanges(content)
    }

    /**
     * Both accessors go straight to AppCommonSettings, so the value is shared with every other
     * reader of that setting and is not held in this class.
     */
    override var isPublisherOpenDialog: Boolean
        get() {
            return appCommonSettings.isPublisherDialogOpen
        }
        set(isDialogOpen) {
            appCommonSettings.isPublisherDialogOpen = isDialogOpen
        }

    override suspend fun getFavoritePublisherDialogType(contentId: Int): Response<ServerData<PublisherDialogType?>> {
        // The cast changes only the static generic type; because of type erasure, no check of the
        // wrapped payload happens at this point.
        return modalDialogsProxy.getPublisherModalDialogs(contentId) as Response<ServerData<PublisherDialogType?>>
    }
}
