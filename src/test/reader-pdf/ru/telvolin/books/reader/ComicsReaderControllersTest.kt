/*
 * Each test wires a controller to its providers and in-memory fakes and launches create() in
 * runTest's backgroundScope, so the controller is cancelled when the test ends. The test then
 * pushes values into the providers and calls runCurrent to let the controller react before
 * asserting. Positions records saves and serves the stored page, and Settings exposes a
 * MutableStateFlow of BaseSettings that tests change mid-run. Access keeps a purchase set beside
 * its flow, and Bookmarks holds its list in a StateFlow. One PositionProvider instance fills two
 * constructor slots, so the test reads what the controller writes.
 */
package ru.telvolin.books.reader

import java.lang.reflect.Proxy
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.ContentAccessManagerApi
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.PdfPosition
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.UserBookPdfPosition
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.bookmarks.MyPdfBookmark
import ru.telvolin.books.entity.pojo.bookmarks.PdfBookmark
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.settings.TimeKeepAliveSettings
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.reader.di.AppComicsReaderData
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.di.api.PdfSettingsApi
import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.entity.BrightnessSettings
import ru.telvolin.books.reader.entity.Position
import ru.telvolin.books.reader.entity.PositionDirection
import ru.telvolin.books.reader.service.ppc.controllers.BookmarksController
import ru.telvolin.books.reader.service.ppc.controllers.FullController
import ru.telvolin.books.reader.service.ppc.controllers.PositionController
import ru.telvolin.books.reader.service.ppc.controllers.UserPdfSettingsController
import ru.telvolin.books.reader.service.ppc.producers.BrightnessProducer
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsProvider
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEvent
import ru.telvolin.books.reader.service.ppc.providers.BookmarksProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateProvider
import ru.telvolin.books.reader.service.ppc.providers.FullProviderImpl
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.service.ppc.providers.LifecycleProviderImpl
import ru.telvolin.books.reader.service.ppc.providers.LoginProviderImpl
import ru.telvolin.books.reader.service.ppc.providers.MenuStateProvider
import ru.telvolin.books.reader.service.ppc.providers.PageCountState
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountProvider
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

/**
 * The comics/PDF reader's controllers run against in-memory host APIs: the full-content gate
 * (FullController over ContentAccessManager), the start position and its saving, and bookmarks.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ComicsReaderControllersTest {

    private val comic = object : MediaContentWithAuthors {
        // The id 501 is also the value the purchase tests put into the purchased set.
        override val id = 501
        override val title = "Harbour Lights"
        override val fileType = FileType.PDF
        override val contentType: ContentType = ContentType.COMICS(ComicsSubType.DEFAULT)
        override val catalogId = 3
        override val imageUrl = ImageUrlModel()
        override val liveImageUrl: ImageUrlModel? = null
        override val authors = emptyList<ru.telvolin.books.entity.pojo.author.BasePersonModel>()
    }

    /** Stored reading positions and saves, as the host app keeps them. */
    private class Positions(var stored: Int) : ComicsReaderInputApi {
        /**
         * Each save is recorded as (page, isFull), and stored is updated too, so a later
         * getPosition returns the last saved page.
         */
        val saved = mutableListOf<Pair<Int, Boolean>>()
        val notifications = mutableListOf<Notification>()
        override val isShowNewYearAnimation = false
        override val isKupalaSpecial = false
        override fun setCurrentReadingBook(content: MediaContentWithAuthors) = Unit
        override fun clearCurrentReadingBook() = Unit
        override suspend fun updateUserBookReadProgress(book: UserBook, page: Int) = Unit
        override suspend fun updatePosition(contentId: Int, isFull: Boolean, currentPage: Int, progress: Float) {
            saved += currentPage to isFull
            stored = currentPage
        }
        override suspend fun updateLocalPosition(contentId: Int, isFull: Boolean, currentPage: Int, progress: Float) = Unit
        /**
         * Only the page comes from stored; the other PdfPosition values are fixed zeros.
         */
        override suspend fun getPosition(content: MediaContentWithAuthors, isFull: Boolean) = PdfPosition(0f, stored, 0L)
        override suspend fun getUserBookPosition(book: UserBook): UserBookPdfPosition? = null
        override suspend fun getOwnFileFolder(fileName: String) = ""
        override fun cancelLogin() = Unit
        override fun loginObserver(): Flow<Boolean> = flowOf(true)
        override suspend fun isNeedToShowDialog(contentType: ContentType): Flow<Boolean> = flowOf(false)
        override suspend fun setIsNeedToShowDialog(contentType: ContentType) = Unit
        override suspend fun getFragmentEndModal(bookId: Int) = null
        override suspend fun getClientSubscriptions() = Unit
        override suspend fun getClientOffer(contentId: Int) = null
        override suspend fun sendNotification(notification: Notification) {
            notifications += notification
        }
        override fun stopAndClosePlayer() = Unit
    }

    private class Settings(isInvert: Boolean) : PdfSettingsApi {
        /**
         * Tests change this flow's value with copy to simulate a single setting changing while the
         * controller is observing.
         */
        val settings = MutableStateFlow(
            BaseSettings(
                readingType = ReadingType.HORIZONTAL,
                orientation = ReaderOrientationType.DEFAULT,
                progressType = ProgressType.values().first(),
                isVolumeButtonsEnabled = false,
                isInvertEnabled = isInvert,
            ),
        )
        override fun observeSettings(contentType: ContentType): Flow<BaseSettings> = settings
        override fun observeBrightnessSettings(): Flow<BrightnessSettings?> = flowOf(null)
        override suspend fun setReadingType(readingType: ReadingType, contentType: ContentType) = Unit
        override suspend fun setOrientation(orientationType: ReaderOrientationType, contentType: ContentType) = Unit
        override suspend fun setProgressType(progressType: ProgressType, contentType: ContentType) = Unit
        override suspend fun setIsVolumeScrollEnabled(enabled: Boolean, contentType: ContentType) = Unit
        override suspend fun setIsSystemBrightnessEnabled(isEnabled: Boolean) = Unit
        override suspend fun setIsInvertEnabled(isInvert: Boolean, contentType: ContentType) = Unit
        override suspend fun setBrightness(brightness: Float) = Unit
    }

    private fun readerData(isFull: Boolean) =
        AppComicsReaderData(comic, isFull, ReaderLocation.values().first(), 0L)

    /**
     * purchased answers one-shot queries and purchases feeds the change stream. Tests must update
     * both so the two sources agree.
     */
    private class Access(var purchased: Set<Int>) : ContentAccessManagerApi {
        val purchases = MutableStateFlow(purchased)
        override suspend fun getAvailableSubscriptions() = emptyList<SubscriptionItem>()
        override suspend fun getPurchasedBooks() = purchased
        override suspend fun getTimeKeepAliveContentSettings() = TimeKeepAliveSettings()
        override fun observeChangesAvailableSubscriptions() = emptyFlow<List<SubscriptionItem>>()
        override fun observeChangesPurchasedBooks(): Flow<Set<Int>> = purchases
    }

    @Test
    fun fullContentStaysClosedUntilTheComicIsBought() = runTest {
        val access = Access(emptySet())
        val full = FullProviderImpl(readerData(isFull = true))
        val login = LoginProviderImpl()
        // The controller is expected to decide only after login emits true, which is why the first
        // check comes after the emit.
        backgroundScope.launch { FullController(comic, ContentAccessManager(access), full, login).create() }
        login.emit(true)
        runCurrent()
        assertFalse("an unpaid comic opens as the preview", full.state.value)

        // Both the one-shot set and the flow are updated before runCurrent, so whichever source is
        // read next already includes the comic.
        access.purchased = setOf(comic.id)
        access.purchases.value = setOf(comic.id)
        runCurrent()
        assertTrue(full.state.value)
    }

    @Test
    fun readerOpensAtTheStoredPageAndSavesThePageShownOnPause() = runTest {
        val input = Positions(stored = 5)
        val settings = Settings(isInvert = false)
        val positions = PositionProvider()
        val lifecycle = LifecycleProviderImpl()
        val pageCount = StartPageCountProvider()
        val full = FullProviderImpl(readerData(isFull = false))
        backgroundScope.launch {
            PositionController(comic, positions, positions, lifecycle, input, full, settings, pageCount).create()
        }
        // With stored page 5 and 12 pages, the expected start is ToRightPosition(5, 4, 12), where
        // 4 = 5 - 1.
        pageCount.emit(PageCountState.Counted(12))
        runCurrent()
        assertEquals(PositionDirection.ToRightPosition(Position(5, 4, 12)), positions.state.value)

        // Turning invert on must mirror the start. The expected ToLeftPosition(5, 7, 12) has 7 =
        // 12 - 5.
        settings.settings.value = settings.settings.value.copy(isInvertEnabled = true)
        runCurrent()
        assertEquals(PositionDirection.ToLeftPosition(Position(5, 7, 12)), positions.state.value)

        // The page the test shows is 9, and the reader was opened with isFull false, so pausing
        // must save exactly (9, false).
        positions.emit(PositionDirection.ToRightPosition(Position(9, 8, 12)))
        lifecycle.emit(LifecycleEvent.ON_PAUSE)
        runCurrent()
        assertEquals(listOf(9 to false), input.saved)
    }

    @Test
    fun storedPageBelowOneOpensTheFirstPage() = runTest {
        val positions = PositionProvider()
        val pageCount = StartPageCountProvider()
        backgroundScope.launch {
            PositionController(
                comic, positions, positions, LifecycleProviderImpl(), Positions(stored = 0),
                FullProviderImpl(readerData(isFull = true)), Settings(isInvert = false), pageCount,
            ).create()
        }
        // The stored page is 0 and there are 3 pages, so the expected start is the first page:
        // ToRightPosition(1, 0, 3).
        pageCount.emit(PageCountState.Counted(3))
        runCurrent()
        assertEquals(PositionDirection.ToRightPosition(Position(1, 0, 3)), positions.state.value)
    }

    @Test
    fun pauseBeforeAnyPageIsShownSavesNothing() = runTest {
        val input = Positions(stored = 5)
        val positions = PositionProvider()
        val lifecycle = LifecycleProviderImpl()
        backgroundScope.launch {
            PositionController(
                comic, positions, positions, lifecycle, input,
                FullProviderImpl(readerData(isFull = false)), Settings(isInvert = false), StartPageCountProvider(),
            ).create()
        }
        // No page count is ever emitted, so no page is shown before the pause.
        runCurrent()
        lifecycle.emit(LifecycleEvent.ON_PAUSE)
        runCurrent()
        assertEquals("the stored page 5 is not overwritten", emptyList<Pair<Int, Boolean>>(), input.saved)
    }

    @Test
    fun anotherSettingChangedWhileInvertedKeepsTheMirroredPage() = runTest {
        val settings = Settings(isInvert = false)
        val positions = PositionProvider()
        val sheet = BottomSheetStateProvider()
        // The dynamic proxy returns null from every analytics call. That works for methods
        // returning Unit or a reference type, but Java's Proxy throws NullPointerException if null
        // is returned for a primitive return type.
        val analytics = Proxy.newProxyInstance(
            ComicsReaderAnalyticsApi::class.java.classLoader, arrayOf(ComicsReaderAnalyticsApi::class.java),
        ) { _, _, _ -> null } as ComicsReaderAnalyticsApi
        backgroundScope.launch {
            UserPdfSettingsController(
                PdfSettingsProvider(), sheet, sheet, settings, ComicsCoroutineScope(backgroundScope),
                ReaderStateProvider(), BaseSettingsProvider(), analytics, positions, positions, BrightnessProducer(),
            ).create()
        }
        runCurrent()
        // From ToRightPosition(3, 2, 10), turning invert on is expected to give ToLeftPosition(7,
        // 2, 10), where 7 = 10 - 3.
        positions.emit(PositionDirection.ToRightPosition(Position(3, 2, 10)))
        settings.settings.value = settings.settings.value.copy(isInvertEnabled = true)
        runCurrent()
        val mirrored = positions.state.value
        assertEquals(PositionDirection.ToLeftPosition(Position(7, 2, 10)), mirrored)

        // Changing only the orientation while invert stays on must leave the mirrored position as
        // it is, and must not mirror it back to page 3.
        settings.settings.value = settings.settings.value.copy(orientation = ReaderOrientationType.VERTICAL)
        runCurrent()
        assertEquals(mirrored, positions.state.value)
    }

    /** Bookmarks kept in memory, per content. */
    private class Bookmarks : PdfBookmarksService {
        val items = MutableStateFlow<List<MyPdfBookmark>>(emptyList())
        override fun add(input: PdfBookmark) {
            // New ids are the list size plus one, so removing an entry and adding another can
            // repeat an id.
            items.value = items.value + MyPdfBookmark(items.value.size + 1, input.bookId, input.page, 0L)
        }
        override fun remove(input: PdfBookmark) {
            // Removal matches by page only, so every bookmark on that page is dropped. A page with
            // no bookmark leaves the list unchanged.
            items.value = items.value.filterNot { it.page == input.page }
        }
        override fun observeAuthorizationEvent(): Flow<Unit> = emptyFlow()
        override fun observeBookmarksForContent(contentId: Int): Flow<List<MyPdfBookmark>> = items
        override fun observeBookmarksForContentWithProgress(contentId: Int): Flow<Map<PdfBookmark, WishState>> =
            items.map { list -> list.associate { it.toPdfBookmark() to WishState.ADDED } }
    }

    @Test
    fun bookmarkIsAddedOnTheCurrentPageAndRemovedFromIt() = runTest {
        val service = Bookmarks()
        val positions = PositionProvider()
        val events = BookmarksProvider()
        val commands = PdfCommandsProvider()
        backgroundScope.launch {
            BookmarksController(
                comic, positions, events, BottomSheetStateProvider(), commands, MenuStateProvider(),
                Positions(stored = 1), service,
            ).create()
        }
        runCurrent()
        // Add and Remove act on the page of the last emitted position. Here the bookmark is added
        // on page 4, a removal on page 6 must find nothing, and a removal back on page 4 must
        // empty the list.
        positions.emit(PositionDirection.ToRightPosition(Position(4, 3, 12)))
        events.emit(BookmarksEvent.Add)
        runCurrent()
        assertEquals(listOf(4), service.items.value.map { it.page })

        positions.emit(PositionDirection.ToRightPosition(Position(6, 5, 12)))
        events.emit(BookmarksEvent.Remove)
        runCurrent()
        assertEquals("no bookmark on page 6, nothing removed", listOf(4), service.items.value.map { it.page })

        positions.emit(PositionDirection.ToRightPosition(Position(4, 3, 12)))
        events.emit(BookmarksEvent.Remove)
        runCurrent()
        assertTrue(service.items.value.isEmpty())
    }
}
