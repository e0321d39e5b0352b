/*
 * Builds the adapter objects through which the child-mode feature reaches the rest of the app.
 * Each provider returns an anonymous implementation of one child-mode API interface, backed by the
 * repositories, proxies, navigators or analytics trackers passed in. The input API delegates data
 * reads, settings and change streams, reshaping a few responses on the way. The output and school
 * APIs turn child-mode requests into navigation, and the analytics API maps child-mode taps onto
 * app-wide analytics events. The objects keep no state of their own beyond the dependencies they
 * capture.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.di.api.ChildSchoolApi
import ru.telvolin.books.childmode.screens.feed.ChildFeedScreen
import ru.telvolin.books.childmode.screens.list.offline.OfflineListScreen
import ru.telvolin.books.childmode.screens.settings.enter.ChildModeEnterScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.compose.clew.action.newStack
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.detailimageloader.DetailImageSchoolBooks
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.child.ChildContainer
import ru.telvolin.books.droid.screen.containers.main.MainScreenTabStack
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SchoolRepository
import ru.telvolin.books.droid.source.repository.kids.KidsRepository
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.book.ReadStatus
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.kids.ChildFeedModel
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.kids.KidsMode
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolBookCollection
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderScreen
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReadContentType
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.session.LoadedScreenType
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.reader.ui.app.ComicsReaderScreen
import ru.telvolin.books.response.Response
import ru.telvolin.books.school.SchoolActivity
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.InnerScreen
import ru.telvolin.clew.modo.forward as clewForward

/**
 * Has no fields; each provider call creates a new object that captures only that call's arguments,
 * so two calls give two independent adapters over the same dependencies.
 */
class ChildModule {

    /**
     * Serves the data side of child mode: feed, multicard, auth status, settings, wish, read and
     * offline lists, and change notifications. Every method either forwards to one dependency or
     * reshapes its result.
     */
    fun provideChildInputApi(
        kidsRepository: KidsRepository,
        childWishBooksProxy: ChildWishBooksProxy,
        childContentReadProxy: ChildContentReadProxy,
        schoolRepository: SchoolRepository,
        paymentUseCase: PaymentUseCase,
        octopus: Octopus,
        authProxy: AuthProxy,
        contentAccessManager: ContentAccessManager,
        notificationRepository: NotificationRepository,
        offlineContentProxy: OfflineContentProxy,
    ): ChildInputApi = object : ChildInputApi {

        /* Multicard-related methods */

        @Suppress("UNCHECKED_CAST")
        override suspend fun getMultiCard(contentId: Int): Response<ServerData<KidsMultiCardModel>> {
            // The repository answers with a list, and only the entry whose id equals contentId is
            // kept. For example, contentId 42 with ids [10, 42] yields item 42. An error response
            // is rewrapped with the same error.
            return when (val response = kidsRepository.getMultiCard(contentId)) {
                is Response.Error -> Response.Error(response.error)
                is Response.Success -> {
                    // If the list is null or has no matching id, checkNotNull throws
                    // IllegalStateException. The catch turns that into Response.Error, so the
                    // caller gets a failed Response instead of an exception.
                    try {
                        val data = response.data.mapData { list ->
                            checkNotNull(list?.find { it.id == contentId }) {
                                "Cannot find needed content in a list"
                            }
                        }
                        Response.Success(data)
                    } catch (ex: Exception) {
                        Response.Error(ex)
                    }
                }
            }
        }

        /* Feed-related methods */

        override suspend fun getFeed(page: Int): Response<ServerData<ChildFeedModel>> {
            // The first argument is the same for every call; only the page number comes from the
            // caller.
            return kidsRepository.getFeed(7, page)
        }

        /* Authentication methods */

        override fun observeLogin(): Flow<Boolean> {
            return authProxy.observeAuthStatus()
        }

        override fun observeAuthChanging(): Flow<Boolean> {
            return authProxy.observeAuthChanging()
        }

        override fun observePhone(): Flow<Long?> {
            // Reduces the auth object to its msisdn; while that object is null, the flow emits
            // null.
            return authProxy.observeAuth().map { it?.msisdn }
        }

        override suspend fun getKidsMode(): ServerData<KidsMode> {
            // The cast checks only that the value is a ServerData, because the generic argument is
            // erased at runtime.
            return kidsRepository.getKidsMode() as ServerData<KidsMode>
        }

        override suspend fun setKidsMode(enabled: Boolean): Response<Boolean> {
            return kidsRepository.setKidsMode(enabled)
        }

        /* School-related methods */

        override suspend fun getSchoolClientPackages(): List<ClientPackage> {
            // The Response is unwrapped here, unlike in the school API below. Whenever data()
            // gives null, the caller gets an empty list and sees no error.
            return schoolRepository.getSchoolClientPackages().data().orEmpty()
        }

        /* Settings-related methods */

        override fun observeSettingByKey(key: ChildModeSettingsKey): Flow<String?> {
            // The observed value is nullable, while getSettingByKey below returns a non-null
            // String for the same key.
            return kidsRepository.observeSettingByKey(key)
        }

        override suspend fun getSettingByKey(key: ChildModeSettingsKey): String {
            return kidsRepository.getSettingByKey(key)
        }

        override suspend fun updateSetting(key: ChildModeSettingsKey, value: String) {
            kidsRepository.updateSetting(key, value)
        }

        override suspend fun deleteSetting(key: ChildModeSettingsKey) {
            kidsRepository.deleteSetting(key)
        }

        /* Media content storages methods */

        override suspend fun updateWishList() {
            // Both update calls are fire-and-forget; their results reach callers only through the
            // later get calls or the change flows.
            kidsRepository.updateMyWishList()
        }

        override suspend fun updateReadList() {
            kidsRepository.updateReadList()
        }

        override suspend fun getWishList(page: Int): Response<ServerData<List<MyContentWithProgress>>> {
            return kidsRepository.getWishList(page)
        }

        override suspend fun getReadList(page: Int): Response<ServerData<List<MyContentWithProgress>>> {
            // Read and done lists come from one repository method; only the ReadStatus differs:
            // READING here, DONE in getDoneList.
            return kidsRepository.getReadList(ReadStatus.READING, page)
        }

        override suspend fun getDoneList(page: Int): Response<ServerData<List<MyContentWithProgress>>> {
            return kidsRepository.getReadList(ReadStatus.DONE, page)
        }

        override suspend fun getCollectionList(id: Int, page: Int): Response<ServerData<PileModel>> {
            return kidsRepository.getCollectionList(id, page)
        }

        override suspend fun getGenres(): ServerData<List<KidsGenreModel>> {
            // When data() is null, an empty ServerData with a null second field is returned, so
            // getGenres never reports a failure to the caller.
            return (kidsRepository.getGenres().data() ?: ServerData(emptyList(), null)) as ServerData<List<KidsGenreModel>>
        }

        override suspend fun searchContent(param: SearchBookInputModel): Response<ServerData<BookSearchResult>> {
            return kidsRepository.searchContent(param) as Response<ServerData<BookSearchResult>>
        }

        override fun onCancelLogin() {
            // Cancelling login only clears the cached content held by the wish use case; auth
            // state is left unchanged.
            octopus.wishTempUseCase.resetCacheContent()
        }

        override fun observeLoadedContent(): Flow<List<MyContent>> = offlineContentProxy.observeChild()

        override fun observeWishContentStoragesEvent(): Flow<Unit> = childWishBooksProxy.observeChanges()

        // This stream and the DONE stream below match getReadList and getDoneList by status, so a
        // screen can reload just the list whose storage changed.
        override fun observeReadContentStoragesEvent(): Flow<Unit> =
            childContentReadProxy.observeChanges(ReadStatus.READING)

        override fun observeDoneContentStoragesEvent(): Flow<Unit> =
            childContentReadProxy.observeChanges(ReadStatus.DONE)

        override suspend fun removeContent(content: Content) {
            // Removal goes through the same offline proxy whose observeChild stream feeds
            // observeLoadedContent.
            offlineContentProxy.removeContent(content)
        }

        override suspend fun isFullContentAvailable(content: MediaContent): Boolean {
            return contentAccessManager.isFullAvailable(content)
        }

        override suspend fun sendNotification(notification: Notification) {
            notificationRepository.emitNotification(notification)
        }
    }

    /**
     * Serves the navigation side of child mode over ComposeClew, plus starting and stopping audio
     * through the player service.
     */
    fun provideChildOutputApi(
        playerServiceStateManager: PlayerServiceStateManager,
        clew: ComposeClew,
    ): ChildOutputApi = object : ChildOutputApi {

        override fun goOutFromChildMode() {
            // The player is stopped before the whole stack is replaced, so playback does not carry
            // over when leaving child mode.
            playerServiceStateManager.stop()
            // newStack discards the current stack and builds the main tabs with PROFILE selected
            // and the child-mode enter screen inside.
            clew.newStack(MainScreenTabStack(MainTab.PROFILE, ChildModeEnterScreen()))
        }

        override fun navigateToChildMode() {
            playerServiceStateManager.stop()
            // Entering child mode also stops the player first, then makes a container rooted at
            // the child feed the only stack.
            clew.newStack(ChildContainer(ChildFeedScreen()))
        }

        override fun goToLogin() {
            clew.externalOpen(Login())
        }

        override fun goToMainPage() {
            clew.backToLocalRoot()
        }

        override fun openContent(content: Content) {
            // Chooses the route by file type. EPUB and PDF push a reader screen with the same
            // flag, MultiCard location and vertical orientation. MP3 starts playback without any
            // navigation, and every other type is ignored.
            when (content.fileType) {
                FileType.EPUB -> clew.externalForward(EpubReaderScreen(
                        content,
                        true,
                        ReaderLocation.MultiCard,
                        OrientationScreen.Vertical,
                    ),
                )

                FileType.PDF -> clew.externalForward(ComicsReaderScreen(
                        content,
                        true,
                        ReaderLocation.MultiCard,
                        OrientationScreen.Vertical,
                    ),
                )

                FileType.MP3 -> playerServiceStateManager.start(content)

                else -> {}
            }
        }

        override fun goToOfflineList() {
            // The order matters: returning to the local root first means the offline list sits
            // directly above the root, not on top of whatever was open.
            clew.backToLocalRoot()
            clew.forward(OfflineListScreen())
        }

        override fun goToSchoolScreen(screen: InnerScreen) {
            // School content runs in its own activity. The intent is built only when a context is
            // provided, and the requested screen is passed as a one-item list.
            clew.launch(ExternalScreen { context -> SchoolActivity.getIntent(context, listOf(screen)) })
        }
    }

    /**
     * Translates child-mode user actions into calls on the app's shared analytics trackers, adding
     * child-mode specifics.
     */
    fun provideChildAnalyticsApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        readerAnalyticEvents: ReaderAnalyticEvents,
        playerAnalyticEvents: PlayerAnalyticEvents,
        contentAnalyticEvents: ContentAnalyticEvents,
        sessionAnalyticEvents: SessionAnalyticEvents,
    ): ChildAnalyticsApi = object : ChildAnalyticsApi {

        override fun onLoginButtonClick(isFromPopUp: Boolean) {
            // Login taps are always tagged with the CHILD_MODE place, whether or not they came
            // from a pop-up.
            loginAnalyticEvents.onLoginButtonClick(isFromPopUp, LoginTapPlace.CHILD_MODE)
        }

        override fun onOpenContentClick(content: Content) {
            // Audio goes to the player tracker. Any other content goes to the reader tracker, with
            // School for BaseSchoolBook instances and Book otherwise. A school PDF book thus logs
            // School, while an EPUB story logs Book.
            if (content.contentType == ContentType.AUDIO) {
                playerAnalyticEvents.playChildAudioClick(content)
            } else {
                if (content is BaseSchoolBook) {
                    readerAnalyticEvents.readSchoolAndChildClick(content, ReadContentType.School)
                } else {
                    readerAnalyticEvents.readSchoolAndChildClick(content, ReadContentType.Book)
                }
            }
        }

        override fun onOpenContent(collectionTitle: String?, content: Content) {
            // Availability is computed from the content at tap time and sent along with the
            // optional collection title.
            contentAnalyticEvents.onContentTap(
                analyticData = AnalyticData(
                    feedCollectionTitle = collectionTitle,
                    isAvailableForUser = content.isAvailableForUser(),
                ),
                content = content,
            )
        }

        override fun firstEnterLoadedAnalyticEvent() {
            // Reports the child feed as the loaded screen type each time it is called.
            sessionAnalyticEvents.onScreenLoaded(LoadedScreenType.ChildFeed)
        }
    }

    /**
     * Exposes school data and school screens to child mode. Responses are returned unchanged, and
     * navigation goes through Clew rather than ComposeClew.
     */
    fun provideChildSchoolApi(
        schoolRepository: SchoolRepository,
        loadBookImage: LoadBookImage,
        clew: Clew,
    ): ChildSchoolApi = object : ChildSchoolApi {

        override suspend fun getSchoolPackage(packageId: Int): Response<SchoolPackage> {
            return schoolRepository.getSchoolPackage(packageId)
        }

        override suspend fun getSchoolClientPackages(): Response<List<ClientPackage>> {
            // Unlike the input API's method of the same name, this keeps the Response, so callers
            // can see errors.
            return schoolRepository.getSchoolClientPackages()
        }

        override suspend fun getSchoolBookContent(schoolBookId: Int): Response<SchoolBook> {
            return schoolRepository.getSchoolBook(schoolBookId)
        }

        override suspend fun getSchoolCollection(collectionType: SchoolCollection): Response<SchoolBookCollection> {
            return schoolRepository.getSchoolCollection(collectionType)
        }

        override fun openReader(baseSchoolBook: BaseSchoolBook) {
            // The PDF reader is pushed onto the current Clew stack with the MultiCard location, in
            // contrast to the external readers opened by the output API.
            clew.clewForward(Screens.SchoolPdfReader(baseSchoolBook, ReaderLocation.MultiCard))
        }

        override fun openDetailSchoolImage(bookId: Int) {
            // Wraps the book id in DetailImageSchoolBooks for the detail image screen.
            clew.clewForward(Screens.DetailImageScreen(DetailImageSchoolBooks(bookId)))
        }

        override suspend fun getLoadImage(): LoadBookImage {
            // Returns the same injected LoadBookImage on every call; nothing here suspends.
            return loadBookImage
        }
    }
}
