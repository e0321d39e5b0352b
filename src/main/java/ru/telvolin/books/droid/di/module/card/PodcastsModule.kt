/*
 * Builds the four podcast-feature interfaces (input data, output navigation and player actions,
 * rating state, analytics) as anonymous objects that only forward calls to the repositories,
 * proxies, player managers, navigator and analytics trackers passed into each provide function.
 * Reads that must succeed wrap a nullable proxy result in checkNotNull, so a missing podcast,
 * episode or similar-content page surfaces as an IllegalStateException instead of a null. Download
 * start, stop and delete run as fire-and-forget coroutines on the application scope, so they
 * return at once and keep running after the calling screen is gone. The objects keep no state of
 * their own; anything they share comes only from the dependencies handed in.
 */
package ru.telvolin.books.droid.di.module.card

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telvolin.books.author.AuthorCardScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.PodcastProxy
import ru.telvolin.books.droid.source.repository.AdultRepository
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SearchRepository
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.ContentRating
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.player.PlayerExternalCommand
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsEntity
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsScreen
import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.di.api.RateStateApi
import ru.telvolin.books.podcasts.parent.ui.PodcastsScreen
import ru.telvolin.books.publisher.PublishersCardScreen
import ru.telvolin.books.response.Response

/**
 * The module has no fields, and every provide call returns a fresh object, so the caller decides
 * how many instances exist and how long they live.
 */
@StabilityInferred(parameters = 1)
class PodcastsModule {

    /**
     * Each override reads the function parameters through the closure, so the returned object
     * holds these dependencies for as long as it is referenced.
     */
    fun provideInputPodcastsApi(
        octopus: Octopus,
        adultRepository: AdultRepository,
        authProxy: AuthProxy,
        podcastProxy: PodcastProxy,
        searchRepository: SearchRepository,
        networkExceptionProvider: NetworkExceptionProvider,
        playerServiceStateManager: PlayerServiceStateManager,
        offlineContentProxy: OfflineContentProxy,
        playerDownloadManager: PlayerDownloadManager,
        appScope: AppCoroutineScope,
    ): InputPodcastsApi = object : InputPodcastsApi {
        override suspend fun getPodcastsCard(id: Int): ServerData<PodcastsModel> {
            // If the proxy returns null, checkNotNull throws IllegalStateException with the id in
            // the message. A non-null podcast is wrapped in ServerData.
            return ServerData(checkNotNull(podcastProxy.getPodcast(id)) { "No podcast $id" })
        }

        override fun onCancelLogin() {
            // Cancelling login is the point at which this cached content is cleared.
            octopus.wishTempUseCase.resetCacheContent()
        }

        // Returns a flow that tracks changes to the adult-content flag. The adultShowState
        // property below gives the current value instead.
        override fun adultShowState(): Flow<Boolean> {
            return adultRepository.adultState()
        }

        override suspend fun setAdultContentShow(isAdult: Boolean) {
            adultRepository.setAdultAvailable(isAdult)
        }

        override val adultShowState get() = adultRepository.getAdult()

        // Uses the same null rule as getPodcastsCard: a missing episode throws rather than
        // returning an empty ServerData.
        override suspend fun getPodcastEpisode(id: Int): ServerData<EpisodePodcastCard> =
            ServerData(checkNotNull(podcastProxy.getPodcastEpisode(id)) { "No podcast episode $id" })

        override fun observeFilesDownloading(
            content: MediaContentWithAuthors,
            links: Link,
        ): Flow<FilesProgressEvent> {
            // The download manager takes a list of links, so the single link is wrapped in a
            // one-element list.
            return playerDownloadManager.observeDownload(
                content = content,
                links = listOf(links)
            )
        }

        override fun stopDownloading(content: MediaContentWithAuthors, fileId: Int) {
            // Stopping runs before removal so that the stored content is not deleted while a
            // transfer is still writing it. Because the work is launched on the app scope, the
            // caller returns before either step finishes and never sees their failures.
            appScope.launch {
                playerDownloadManager.stopDownload(fileId)
                offlineContentProxy.removeContent(content)
            }
        }

        override suspend fun getSimilarContent(
            id: Int,
            count: Int,
            page: Int,
            isFilter: Boolean
        ): SearchNamedOutputModel<BaseBookItemCollection> {
            // A null result from the proxy throws with the podcast id in the message. Paging
            // arguments are passed through unchanged.
            return checkNotNull(podcastProxy.getPodcastSimilarContent(id, count, page, isFilter)) { "No content similar to $id" }
        }

        override suspend fun isUserLogin(): Boolean {
            // Reads the current auth once. Use observeLoginState for changes over time.
            return authProxy.getAuth().isUserLoggedIn()
        }

        override fun observeLoginState(): Flow<Boolean> {
            return authProxy.observeAuthStatus()
        }

        override fun observePlayerState(): Flow<PlayerExternalState> {
            return playerServiceStateManager.playerState
        }

        override fun observeStorageEpisodeState(): Flow<List<MyContent>> {
            // Only offline content of type PODCAST_EPISODE is observed, so other downloaded
            // content types do not appear here.
            return offlineContentProxy.observe(ContentType.PODCAST_EPISODE)
        }

        override suspend fun getSearchContent(searchParams: SearchBookInputModel): Response<ServerData<BookSearchResult>> {
            // Unlike the ServerData reads above, this returns the repository's Response as it is,
            // so errors travel inside the Response and are not thrown here.
            return searchRepository.bookSearch(searchParams)
        }

        override fun getPagingService(
            request: suspend (Int) -> List<PodcastEpisode>
        ): PagingService<PodcastEpisode> {
            // A new PagingService is built on each call. The request lambda receives the page
            // number to load and returns that page's episodes, and the network exception provider
            // is passed to the service with it.
            return PagingService(networkExceptionProvider, request)
        }

        override suspend fun getListPodcastEpisode(
            id: Int,
            page: Int,
            isFull: Boolean,
            sortOrder: PodcastsSort,
            excludedBookId: Int?,
            count: Int,
        ): Response<SearchNamedOutputModel<PodcastEpisode>> {
            // The interface's excludedBookId is passed as the proxy's excludeId. A null value
            // means no episode is excluded.
            return podcastProxy.getListPodcastEpisode(
                id = id,
                page = page,
                sortOrder = sortOrder,
                isFull = isFull,
                count = count,
                excludeId = excludedBookId
            )
        }

        override suspend fun getOfflineListPodcastEpisode(
            podcastId: Int,
            isFull: Boolean,
            sortOrder: PodcastsSort
        ): List<PodcastEpisode> {
            // The offline source takes no page or count arguments, so it returns every stored
            // episode of the podcast, filtered by isFull and ordered by sortOrder.
            return offlineContentProxy.getEpisodesByPodcastId(
                podcastId = podcastId,
                isFull = isFull,
                sortOrder = sortOrder
            )
        }

        override fun startDownload(
            content: MediaContentWithAuthors,
            link: Link,
            isFull: Boolean
        ) {
            // Launched on the app scope, so the call returns immediately and the download
            // continues independently of the screen.
            appScope.launch {
                playerDownloadManager.downloadLink(
                    content = content,
                    link = link,
                    isFull = isFull
                )
            }
        }

        override fun deleteContent(content: MediaContentWithAuthors) {
            // Removes the stored content without stopping an active download first, unlike
            // stopDownloading.
            appScope.launch {
                offlineContentProxy.removeContent(content)
            }
        }
    }

    fun provideOutputPodcastsApi(
        notificationRepository: NotificationRepository,
        clew: ComposeClew,
        settingsDataProvider: SettingsDataProvider,
        playerServiceStateManager: PlayerServiceStateManager,
    ): OutputPodcastsApi = object : OutputPodcastsApi {
        // Suspends only as long as emitNotification does. Delivery to the UI is up to the
        // repository.
        override suspend fun sendNotification(notification: Notification) {
            notificationRepository.emitNotification(notification)
        }

        override fun navigateToLogin() {
            // Login is opened through externalOpen rather than forward, so it does not go onto the
            // current tab's stack.
            clew.externalOpen(Login())
        }

        override fun goToOfflineList() {
            // The order matters: switch to the favorites tab's stack, clear that stack back to its
            // root, and only then push the offline list. Without backToLocalRoot, the offline
            // screen would land on top of whatever was already open in favorites.
            clew.selectStack(MainTab.FAVORITES)
            clew.backToLocalRoot()
            clew.forward(OfflineFavorite())
        }

        override fun goToContent(content: MediaContentWithAuthors) {
            // Screens.contentCard chooses the card screen from the content passed in.
            clew.forward(Screens.contentCard(content))
        }

        override fun goToPodcast(contentId: Int) {
            clew.forward(PodcastsScreen(contentId))
        }

        override fun openPerson(id: Int, title: String) {
            clew.forward(AuthorCardScreen(id, title))
        }

        override fun openAuthors(content: MediaContent, authors: List<BasePersonModel>) {
            // Shows every author in the shared all-items list, keyed by the content's id.
            clew.forward(
                AllItemsScreen(
                    data = AllItemsEntity.Author(authors),
                    contentId = content.id
                )
            )
        }

        override suspend fun onShareClick(content: MediaContentWithAuthors) {
            // The share URL is fetched from settings first, which is why this method suspends, and
            // is then given to the share screen together with the content.
            val link = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareContent)
            clew.launch(Screens.SharePodcast(content, link))
        }

        override fun openPublisher(id: Int, title: String) {
            clew.forward(PublishersCardScreen(id, title))
        }

        override fun openPlayer(content: MediaContentWithAuthors, isNeedOpenScreen: Boolean) {
            // Hands the content to the player service. isNeedOpenScreen decides whether the player
            // screen is also shown.
            playerServiceStateManager.start(
                content = content,
                isNeedOpenScreen = isNeedOpenScreen
            )
        }

        override fun playPausePlayer() {
            // Sends a single toggle command, so the same call either pauses or resumes depending
            // on the player's current state.
            playerServiceStateManager.sendCommand(PlayerExternalCommand.PlayPause)
        }

    }

    fun providePodcastRateStateApi(
        multiCardsRepository: MultiCardRepository,
        authProxy: AuthProxy,
    ): RateStateApi = object : RateStateApi {
        override suspend fun onRateClick(contentId: Int, rating: Int): Boolean {
            // Returns the repository's Boolean result unchanged as the outcome of the rating.
            return multiCardsRepository.setBookRating(contentId, rating)
        }

        override suspend fun getBookRating(contentId: Int, fromStorageOnly: Boolean): List<ContentRating> {
            // The single id is wrapped in a list to match the bulk repository call. The result is
            // still a list, and fromStorageOnly is passed through.
            return multiCardsRepository.getBookRating(listOf(contentId), fromStorageOnly)
        }
    }

    fun provideAnalyticsPodcastApi(
        contentAnalyticEvents: ContentAnalyticEvents,
        screenAnalyticEvents: ScreenAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
        context: Context,
    ): AnalyticsPodcastApi = object : AnalyticsPodcastApi {
        override fun onShareClick(content: MediaContent) {
            contentAnalyticEvents.onShareClick(content)
        }

        override fun onAboutPodcastOpen(id: Int) {
            // The screen name embeds the podcast id, so for id 42 it becomes
            // "/kartochka/podcast/42/o_podcaste".
            screenAnalyticEvents.openScreen(
                screenName = "/kartochka/podcast/$id/o_podcaste"
            )
        }

        override fun onEpisodesListOpen(id: Int) {
            screenAnalyticEvents.openScreen(
                screenName = "/kartochka/podcast/$id/vypuski"
            )
        }

        override fun onOpenContent(
            collectionTitle: TextModel?,
            isFilter: Boolean?,
            isAvailableForUser: Boolean,
            content: MediaContent,
        ) {
            // The collection title is resolved to a string with the injected Context. A null title
            // stays null in AnalyticData.
            contentAnalyticEvents.onContentTap(
                analyticData = AnalyticData(
                    feedCollectionTitle = collectionTitle?.asString(context),
                    isAvailableForUser = isAvailableForUser
                ),
                isFilter = isFilter,
                content = content
            )
        }

        override fun onOpenSerialContent(content: MediaContent) {
            // Serial content is reported only to the AppsFlyer events, not to the content
            // analytics used by onOpenContent.
            appsFlyerAnalyticEvents.onOpenContent(content)
        }

        override fun onContentRate(content: MediaContent, rate: Int) {
            contentAnalyticEvents.rateContent(content, rate)
        }
    }
}
