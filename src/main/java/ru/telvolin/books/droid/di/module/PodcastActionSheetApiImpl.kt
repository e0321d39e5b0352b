/*
 * Bridges podcast action-sheet requests to download, wish, listen-state, auth and navigation
 * services, while every ContentActionSheetApi member not overridden here goes straight to the
 * delegate. Fire-and-forget actions launch in the app-wide coroutine scope, so callers need not be
 * suspending. Two event flows carry one-shot signals back to the UI: a sign-in request when a
 * logged-out user tries to download, and the content whose removal dialog should open. Wish and
 * listen services are fetched from their Providers on each observe call.
 */
package ru.telvolin.books.droid.di.module

import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.open
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastDownloadState
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.podcasts.episode.EpisodeScreen
import ru.telvolin.books.podcasts.parent.ui.PodcastsScreen

class PodcastActionSheetApiImpl(
    private val delegate: ContentActionSheetApi,
    private val playerDownloadManager: PlayerDownloadManager,
    private val bookWishServiceProvider: Provider<BookWishService>,
    private val contentReadServiceProvider: Provider<ContentReadService>,
    private val appScope: AppCoroutineScope,
    private val authProxy: AuthProxy,
    private val offlineContentProxy: OfflineContentProxy,
    private val clew: ComposeClew,
) : PodcastActionSheetApi,
    ContentActionSheetApi by delegate {

    /**
     * Emitted only from startDownload when the user is not logged in.
     */
    private val authorizationEvent = flow<Unit>(FlowType.EVENT)
    private val removeContentDialogEvent = flow<MediaContentWithAuthors>(FlowType.EVENT)

    /**
     * The manager is asked about this one link, and the wrapper also receives the link to build
     * each PodcastDownloadState.
     */
    override fun observeDownloadState(content: MediaContentWithAuthors, link: Link): Flow<PodcastDownloadState> =
        ObserveDownloadStateFlow(playerDownloadManager.observeDownload(content, listOf(link)), link)

    /**
     * Each emission is turned into a new mutable map with toMutableMap.
     */
    override fun observeWishState() =
        bookWishServiceProvider.get().observeBooksWishState().map { it.toMutableMap() }

    override fun startDownload(content: MediaContentWithAuthors, link: Link, isFull: Boolean) {
        appScope.launch {
            // Login is checked at call time inside the coroutine; a logged-out user gets no
            // download, only the authorization event.
            if (authProxy.getAuth().isUserLoggedIn()) {
                playerDownloadManager.downloadLink(content, link, isFull)
            } else {
                authorizationEvent.call()
            }
        }
    }

    override fun observeDownloadAuthorizationEvent() = authorizationEvent.observe()

    override fun observeRemoveContentEvent() = removeContentDialogEvent.observe()

    override fun observeListenState() =
        contentReadServiceProvider.get().observeContentReadState().map { it.toMutableMap() }

    override fun showRemoveDialog(content: MediaContentWithAuthors) {
        appScope.launch {
            // Launched in the app scope so this non-suspending method can emit.
            removeContentDialogEvent.emit(content)
        }
    }

    override fun removeDownload(content: MediaContentWithAuthors) {
        appScope.launch {
            // Fully qualified so the call reaches the package-level removeDownload rather than
            // this class's one-argument member of the same name.
            ru.telvolin.books.droid.di.module.removeDownload(offlineContentProxy, content)
        }
    }

    override fun cancelDownload(link: Link) {
        appScope.launch {
            // Qualified for the same reason as removeDownload above.
            ru.telvolin.books.droid.di.module.cancelDownload(playerDownloadManager, link)
        }
    }

    override fun goToPodcast(content: EpisodeContent) {
        // Opens the parent podcast through the episode's parentId, whereas goToPodcastEpisode uses
        // the episode's own id.
        clew.open(PodcastsScreen(content.parentId))
    }

    override fun goToPodcastEpisode(content: EpisodeContent) {
        clew.open(EpisodeScreen(content.id))
    }

}
