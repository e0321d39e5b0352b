/*
 * Connects the favorites feature to the rest of the app through three factory functions, each
 * returning an anonymous implementation that closes over its parameters. The input API forwards
 * reads, writes and change streams to proxies, repositories, storages and
 * octopus.userBookRepository, reshaping data where the module types differ. The output API turns
 * navigation requests into ComposeClew actions, or into player start for audio. The analytic API
 * forwards UI events to event classes, often with a fixed OpenFrom value. The top-level helpers
 * convert types between modules: content-type filters, purchased ids and login tap places.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.author.AuthorCardScreen
import ru.telvolin.books.compilation.ui.AllCompilationScreen
import ru.telvolin.books.compilation.ui.CompilationCollectionList
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.observeChanges
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.source.mediastorage.OwnStorage
import ru.telvolin.books.droid.source.mediastorage.OwnStorageStatus
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ContentReadProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy
import ru.telvolin.books.droid.source.repository.ClientStatisticsFavoriteRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SchoolRepository
import ru.telvolin.books.droid.source.repository.UserCountersRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.ClientStatisticReadingModel
import ru.telvolin.books.entity.pojo.CollectionSort
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.QuotesBookSort
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.WishCollection
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.author.AuthorSort
import ru.telvolin.books.entity.pojo.book.FavoriteBookWithFragmentInfo
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.book.ReadStatus
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.entity.pojo.quotes.QuotesBook
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderScreen
import ru.telvolin.books.epub.ui.screens.readers.user.UserEpubReaderScreen
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.entity.OwnFileStatus
import ru.telvolin.books.favorites.screens.list.authors.WishPersonsFavorite
import ru.telvolin.books.favorites.screens.list.collections.WishCollectionsFavorite
import ru.telvolin.books.favorites.screens.list.done.DoneFavorite
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.favorites.screens.list.own.OwnScreen
import ru.telvolin.books.favorites.screens.list.own.info.DownloadInfoScreen
import ru.telvolin.books.favorites.screens.list.purchased.PurchasedFavorite
import ru.telvolin.books.favorites.screens.list.quotes.QuoteBooksFavorite
import ru.telvolin.books.favorites.screens.list.quotes.QuotesFavorite
import ru.telvolin.books.favorites.screens.list.readandlisten.ReadAndListenFavorite
import ru.telvolin.books.favorites.screens.list.wish.WishFavorite
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.reader.ui.app.ComicsReaderScreen
import ru.telvolin.books.reader.ui.user.UserPdfReaderScreen
import ru.telvolin.books.response.Response
import ru.telvolin.books.school.SchoolActivity
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.search.filters.FiltersCommonShareData
import ru.telvolin.books.source.octopus.mappers.userbook.toAppData

/**
 * Wraps each purchased id in PurchasedContent, keeping the input order; an empty list gives an
 * empty list.
 */
fun List<Int>.toPurchased() = map(::PurchasedContent)

/**
 * This is an exhaustive when with no else branch, so any new FavoritesUiEventContent value must be
 * mapped here before the code compiles.
 */
fun FavoritesUiEventContent.toAnalyticEvent(): LoginTapPlace {
    return when (this) {
        FavoritesUiEventContent.FAVORITES -> LoginTapPlace.FAVORITES
        FavoritesUiEventContent.WISH -> LoginTapPlace.WISH
    }
}

/**
 * Expands the chosen type into the list of types to filter by. Podcasts and their episodes form
 * one group, so PODCAST gives [PODCAST, PODCAST_EPISODE] and PODCAST_EPISODE gives
 * [PODCAST_EPISODE, PODCAST]. Every other type gives a one-item list. A null type, meaning no
 * filter, stays null instead of becoming an empty list.
 */
fun ContentType?.toSortContentTypeIds(): List<ContentType>? {
    return when (this) {
        is ContentType.SUMMARY -> listOf(this)
        is ContentType.PODCAST -> listOf(this, ContentType.PODCAST_EPISODE)
        is ContentType.PODCAST_EPISODE -> listOf(this, ContentType.PODCAST)
        is ContentType.PRESS -> listOf(this)
        is ContentType.AUDIO -> listOf(this)
        is ContentType.BOOK -> listOf(this)
        is ContentType.COMICS -> listOf(this)
        null -> null
    }
}

/**
 * Keeps no state and caches nothing; every provide call builds and returns a new anonymous object.
 */
class FavoriteModule {

    fun provideInputFavoritesApi(
        authProxy: AuthProxy,
        wishQuoteProxy: WishQuoteProxy,
        wishBooksProxy: WishBooksProxy,
        octopus: Octopus,
        wishCollectionProxy: WishCollectionProxy,
        wishAuthorsProxy: WishAuthorProxy,
        readContentProxy: ContentReadProxy,
        userCountersRepository: UserCountersRepository,
        offlineContentProxy: OfflineContentProxy,
        schoolRepository: SchoolRepository,
        clientStatisticsFavoriteRepository: ClientStatisticsFavoriteRepository,
        purchasedContentRepository: PurchasedContentRepository,
        contentAccessManager: ContentAccessManager,
        ownStorage: OwnStorage,
        settingsDataProvider: SettingsDataProvider,
        notificationRepository: NotificationRepository,
        downloadUsecase: DownloadUseCase,
        playerDownloadManager: PlayerDownloadManager,
    ): InputFavoritesApi {
        // Most members forward their arguments unchanged to one captured dependency. The ones that
        // reshape data are the own-books and purchased streams, the storage-status mapping,
        // content-type expansion, the school check and the download check.
        return object : InputFavoritesApi {
            override fun observeOwnBooks(): Flow<List<UserBook>> {
                // Each emission of the repository flow is converted element by element with
                // toAppData, so subscribers get a new list for every emission.
                return octopus.userBookRepository.getAllBooksFlow()
                    .map { list -> list.map { it.toAppData() } }
            }

            override fun observePurchaseContentStoragesEvent() =
                purchasedContentRepository.observePurchasedContent().map {
                    it.toPurchased()
                }.observeChanges()

            override fun subscribeForStorageUpdates(): Flow<OwnFileStatus> {
                // Translates storage statuses one to one into the favorites module's
                // OwnFileStatus. The exhaustive when means any new OwnStorageStatus value must be
                // mapped here before the code compiles.
                return ownStorage.subscribeForUpdates().map { status ->
                    when (status) {
                        OwnStorageStatus.SUCCESSFUL_EPUB -> OwnFileStatus.SUCCESSFUL_EPUB
                        OwnStorageStatus.SUCCESSFUL_PDF -> OwnFileStatus.SUCCESSFUL_PDF
                        OwnStorageStatus.FAILED_TO_COPY -> OwnFileStatus.FAILED_TO_COPY
                        OwnStorageStatus.BROKEN_ZIP -> OwnFileStatus.BROKEN_ZIP
                        OwnStorageStatus.WRONG_NAME -> OwnFileStatus.WRONG_NAME
                        OwnStorageStatus.WRONG_FORMAT -> OwnFileStatus.WRONG_FORMAT
                        OwnStorageStatus.ALREADY_EXISTS -> OwnFileStatus.ALREADY_EXISTS
                        OwnStorageStatus.LOADING -> OwnFileStatus.LOADING
                    }
                }
            }

            override fun observeAuthChanging(): Flow<Boolean> = authProxy.observeAuthChanging()

            override suspend fun isFullContentAvailable(content: MediaContent): Boolean {
                return contentAccessManager.isFullAvailable(content)
            }

            /**
             * Reads the current auth on every call instead of caching the login state.
             */
            override suspend fun isUserLoggedIn(): Boolean = authProxy.getAuth().isUserLoggedIn()

            override suspend fun getAuthors(
                page: Int,
                sort: AuthorSort,
            ): Response<ListInfo<Author>> = wishAuthorsProxy.getWishList(page, sort)

            override suspend fun getReadingBooks(
                page: Int,
                contentType: ContentType?,
                isWithoutFragment: Boolean,
                bookSort: BookSortOrder,
                count: Int,
            ): Response<ListInfo<FavoriteBookWithFragmentInfo>> =
                readContentProxy.getBookList(
                    ReadStatus.READING, bookSort, contentType.toSortContentTypeIds(), isWithoutFragment, page, count
                )

            override suspend fun getDoneBooks(
                page: Int,
                contentType: ContentType?,
                bookSort: BookSortOrder,
            ): Response<ListInfo<MyContentWithProgress>> =
                (readContentProxy.getBookList(ReadStatus.DONE, bookSort, contentType.toSortContentTypeIds(), page = page)
                    as Response<ListInfo<MyContentWithProgress>>)

            override suspend fun getWishCollections(
                page: Int,
                sort: CollectionSort,
            ): Response<ListInfo<WishCollection>> = wishCollectionProxy.getWishList(page, sort)

            override suspend fun getPurchasedBooks(
                page: Int,
                contentType: ContentType?,
                bookSort: BookSortOrder,
                count: Int,
            ) = purchasedContentRepository.getPurchasedContent(
                page,
                contentType.toSortContentTypeIds(),
                bookSort,
                count
            )

            override suspend fun getMyBooksCountsData() = userCountersRepository.getCounters()

            override fun observeLoadedContent(contentType: ContentType?): Flow<List<MyContent>> =
                offlineContentProxy.observe(contentType)

            override suspend fun loadWishBook(
                page: Int,
                count: Int,
                contentType: ContentType?,
                bookSort: BookSortOrder,
                isFilter: Boolean,
            ): Response<ListInfo<MyContentWithProgress>> {
                // Wish books are the only list here that also passes isFilter through to the
                // proxy.
                return wishBooksProxy.getWishList(
                    page,
                    count,
                    bookSort,
                    contentType.toSortContentTypeIds(),
                    isFilter
                )
            }

            override suspend fun loadQuotesBooks(
                sortOrder: QuotesBookSort,
                page: Int,
            ): Response<ListInfo<QuotesBook>> {
                return wishQuoteProxy.getQuotesBooks(page, sortOrder)
            }

            override suspend fun loadMyQuotesBooks(sortOrder: QuotesBookSort): ListInfo<QuotesBook> {
                return wishQuoteProxy.getMyQuotes(sortOrder)
            }

            override fun observeMyQuotesBooks(): Flow<List<QuotesBook>> {
                return wishQuoteProxy.getMyWishQuotesFlow()
            }

            override suspend fun loadQuotesForBook(bookId: Int): QuotesBook {
                // A null from the proxy becomes an IllegalStateException whose message carries the
                // book id. Callers therefore get either a QuotesBook or an exception, never null.
                return checkNotNull(wishQuoteProxy.loadActiveQuotesForBookId(bookId)) { "No quotes for book $bookId" }
            }

            override suspend fun getStatisticData(): Response<ServerData<ClientStatisticReadingModel>> {
                return clientStatisticsFavoriteRepository.getStatistic()
            }

            override suspend fun isSchoolEnabled(): Boolean {
                // Returns true only when the response carries data and that list has at least one
                // element. A response without data and an empty package list both give false.
                return schoolRepository.getSchoolClientPackages().data()?.isNotEmpty() == true
            }

            override suspend fun addToUserStorage(uri: Uri) {
                // Returns nothing about the outcome of the copy.
                ownStorage.tryCopyFile(uri)
            }

            override suspend fun updateUserBookTitle(
                fileName: String,
                title: String,
            ) {
                octopus.userBookRepository.updateTitleForBook(fileName, title)
            }

            override suspend fun updateUserBookReadTime(
                fileName: String,
            ) {
                // Stamps the book with the current wall-clock time in epoch milliseconds.
                octopus.userBookRepository.updateReadTimeForBook(fileName, System.currentTimeMillis())
            }

            override fun observeWishContentStoragesEvent() = wishBooksProxy.observeChanges()

            override fun observeReadContentStoragesEvent() =
                readContentProxy.observeChanges(ReadStatus.READING)

            override fun observeDoneContentStoragesEvent() =
                readContentProxy.observeChanges(ReadStatus.DONE)

            override fun observeCollectionsContentStoragesEvent() =
                wishCollectionProxy.observeChanges()

            override fun observeWishPersonStoragesEvent() =
                wishAuthorsProxy.observeChanges()

            override fun observeQuotesStoragesEvent() =
                wishQuoteProxy.observeChanges()

            override suspend fun removeContent(content: Content) {
                offlineContentProxy.removeContent(content)
            }

            override suspend fun deleteOwnBook(userBook: UserBook) {
                // The stored file is deleted before the repository record, and both steps use the
                // same fileName. If deleteBook throws, the record deletion is never reached.
                ownStorage.deleteBook(userBook)
                octopus.userBookRepository.deleteBookByFileName(userBook.fileName)
            }

            override suspend fun getShareUrl(): String =
                settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareContent)

            override suspend fun sendNotification(notification: Notification) {
                notificationRepository.emitNotification(notification)
            }

            override suspend fun isContentDownloaded(content: Content, isFull: Boolean): Boolean {
                // For EPUB and PDF the download use case decides, using isFull. For MP3 the answer
                // is false whenever full access is missing; otherwise it depends on whether the
                // player download manager holds any download for the content, and isFull plays no
                // part on that path.
                return if (!content.fileType.isPlayableContent()) {
                    downloadUsecase.hasMedia(content, isFull)
                } else {
                    val isAvailable = contentAccessManager.isFullAvailable(content)
                    if (!isAvailable) {
                        false
                    } else {
                        playerDownloadManager.isAnyDownloadForContent(content)
                    }
                }
            }

            /**
             * This is an exhaustive when over FileType in which only MP3 counts as playable, so a
             * new file type must be classified here.
             */
            private fun FileType.isPlayableContent(): Boolean =
                when (this) {
                    FileType.EPUB -> false
                    FileType.PDF -> false
                    FileType.MP3 -> true
                }
        }
    }

    fun provideOutputFavoriteApi(
        clew: ComposeClew,
        settingsDataProvider: SettingsDataProvider,
        searchFilters: FiltersCommonShareData,
        contentAccessManager: ContentAccessManager,
        playerServiceStateManager: PlayerServiceStateManager,
    ): OutputFavoriteApi {
        // The returned object holds no navigation state; every member acts directly on the shared
        // clew.
        return object : OutputFavoriteApi {
            /**
             * Opens the all-compilations list using the id of the All feed type.
             */
            override fun goToCompilation() = clew.forward(AllCompilationScreen(FeedScreenType.All().id))

            override fun goToWishCollections() = clew.forward(WishCollectionsFavorite())

            override fun goToDownloadInfo() = clew.forward(DownloadInfoScreen())

            override fun openEpub(userBook: UserBook) =
                clew.externalForward(UserEpubReaderScreen(userBook, OrientationScreen.Unspecified))

            override fun openPdf(userBook: UserBook) =
                clew.externalForward(UserPdfReaderScreen(userBook, ReaderLocation.LastSession, OrientationScreen.Unspecified))

            override fun goToAuthor(author: Author) =
                clew.forward(AuthorCardScreen(author.id, author.name))

            override fun goToCompilationCollection(collectionId: Int, collectionTitle: String) =
                clew.forward(CompilationCollectionList(collectionId, collectionTitle))

            /**
             * Opens login without a result callback, unlike the epub module's login flow.
             */
            override fun goToLogin(): Unit = clew.externalOpen(Login())
            override fun goToPurchasedContent() = clew.forward(PurchasedFavorite())
            override fun goToQuotesForBook(content: MediaContentWithAuthors) =
                clew.forward(QuotesFavorite(content))

            override fun goToContentCard(content: Content) = clew.forward(Screens.contentCard(content))

            override suspend fun openEpubBook(content: MediaContentWithAuthors) {
                // Access is checked on every call, and the reader opens at the Quotes location
                // with that access flag.
                val isAvailable = contentAccessManager.isFullAvailable(content)
                clew.externalForward(EpubReaderScreen(content, isAvailable, ReaderLocation.Quotes, OrientationScreen.Unspecified))
            }

            override suspend fun openContent(content: MediaContentWithAuthors) {
                val isAvailable = contentAccessManager.isFullAvailable(content)
                // Dispatches by file type, with the access flag computed once above. EPUB opens
                // the epub reader and PDF opens the comics reader, both at the MultiCard location.
                // MP3 starts playback through the player service and pushes no screen.
                when (content.fileType) {
                    FileType.EPUB -> {
                        clew.externalForward(EpubReaderScreen(content, isAvailable, ReaderLocation.MultiCard, OrientationScreen.Unspecified))
                    }

                    FileType.PDF -> {
                        clew.externalForward(ComicsReaderScreen(content, isAvailable, ReaderLocation.MultiCard, OrientationScreen.Unspecified))
                    }
                    FileType.MP3 -> {
                        playerServiceStateManager.start(content)
                    }
                }
            }

            override suspend fun goToSearch() {
                // The tab is selected before backToLocalRoot is called, so the return to root
                // follows the switch to the search tab.
                clew.selectStack(MainTab.SEARCH)
                clew.backToLocalRoot()
                // очищаем шаренные данные с фильтрами
                searchFilters.clear()
            }

            override fun goToFeed() {
                // Same order as goToSearch, but the shared filter data is left untouched.
                clew.selectStack(MainTab.FEED)
                clew.backToLocalRoot()
            }

            override fun goToWish() = clew.forward(WishFavorite())
            override fun goToNotesBooks() = clew.forward(QuoteBooksFavorite())
            override fun goToReadListen() = clew.forward(ReadAndListenFavorite())

            override fun goToEndedBooks() = clew.forward(DoneFavorite())
            override fun goToOwnBooks() {
                clew.forward(OwnScreen())
            }
            override fun goToOfflineBooks() = clew.forward(OfflineFavorite())

            override fun goToSchool() {
                // School runs in its own activity. The ExternalScreen lambda builds the intent
                // from the context it receives and opens on the main school screen.
                clew.launch(
                    ExternalScreen { context ->
                        SchoolActivity.getIntent(context, listOf(SchoolScreens.MainSchool))
                    }
                )
            }

            override fun goToWishPersons() {
                clew.forward(WishPersonsFavorite())
            }

            override fun back() = clew.back()

            override fun shareQuote(quote: String, content: MediaContentWithAuthors, url: String) {
                // The caller supplies the share URL here, unlike shareCollection, which reads its
                // URL from settings.
                clew.launch(Screens.ShareQuoteActivity(quote, content, url))
            }

            override suspend fun shareCollection(collection: WishCollection) {
                // The share link comes from settings on every call, which is why this method
                // suspends. It is then passed with the collection id and title to the share
                // screen.
                val url = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareCollection)
                clew.launch(
                    Screens.ShareCollection(collection.id, collection.title, url)
                )
            }

            override fun goToOfflineList() {
                // The stack is popped to its local root before the offline list is pushed, so the
                // list sits directly above the root instead of on top of the current screens.
                clew.backToLocalRoot()
                clew.forward(OfflineFavorite())
            }
        }
    }

    fun provideAnalyticFavoriteApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        quotesAnalyticsEvents: QuotesAnalyticsEvents,
        contentAnalyticEvents: ContentAnalyticEvents,
    ): AnalyticFavoriteApi {
        // Each event is forwarded to one analytic class. Several of them pin an OpenFrom value
        // here instead of taking it from the caller.
        return object : AnalyticFavoriteApi {
            override fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: FavoritesUiEventContent) {
                // The favorites UI event kind is converted into a login tap place before logging.
                loginAnalyticEvents.onLoginButtonClick(isFromPopUp, eventContent.toAnalyticEvent())
            }

            override fun onOpenContent(
                content: MediaContent,
                isAvailableForUser: Boolean,
                isFilter: Boolean?
            ) {
                // The first AnalyticData argument is always null here; only availability is set,
                // and isFilter may be null.
                contentAnalyticEvents.onContentTap(AnalyticData(null, isAvailableForUser = isAvailableForUser), isFilter, content)
            }

            override fun onOwnFileSuccessDownloaded(type: FileType) {
                contentAnalyticEvents.onSuccessOwnFileDownloaded(type)
            }

            override fun onSuccessFilterContentClick() {
                contentAnalyticEvents.onSuccessFilterClick()
            }

            override fun shareQuote(content: CommonContent) {
                // Quote sharing from this screen is always tagged NoteBookPersonal.
                quotesAnalyticsEvents.shareQuote(content, OpenFrom.NoteBookPersonal)
            }

            override fun onMoreClick(
                content: CommonContent,
                isOpened: Boolean,
                openFrom: OpenFrom
            ) {
                // Only this method passes the caller's openFrom through; the others fix it.
                quotesAnalyticsEvents.onMoreClicked(content, isOpened, openFrom)
            }

            override fun onActionSheetClicked(content: MediaContent) {
                // Action-sheet taps are always tagged Own.
                quotesAnalyticsEvents.onQuotesActionSheetClicked(content, OpenFrom.Own)
            }

            override fun onOpenNotes(content: MediaContent) {
                quotesAnalyticsEvents.onOpenNotes(content)
            }

            override fun onNotebookTabsClicked(content: MediaContent, noteBookTabs: NoteBookTabs) {
                // Notebook tab clicks are always tagged NoteBookBase, whichever tab was chosen.
                quotesAnalyticsEvents.onQuoteTabClicked(content, noteBookTabs, OpenFrom.NoteBookBase)
            }
        }
    }
}
