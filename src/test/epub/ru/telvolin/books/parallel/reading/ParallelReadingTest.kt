/*
 * Tests parallel reading in two ways. First, ParallelReadingRoadMap is run against a fake host and
 * access manager to see whether the scan sheet opens. Second, ScannerViewModel is run on a
 * generated photo, with one Scan fake serving as its input, output and analytics API. The fake
 * returns fixed recognized words and records which content was sent, which reader positions were
 * opened and which errors were reported. The book it searches is the bundled EPUB resource,
 * unpacked with a one-part infofile.
 */
package ru.telvolin.books.parallel.reading

import android.graphics.Bitmap
import android.os.Looper
import java.io.File
import java.time.Duration
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.ContentAccessManagerApi
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelFindData
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingErrorType
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingWord
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelScanData
import ru.telvolin.books.entity.pojo.settings.TimeKeepAliveSettings
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.favorites.EpubData
import ru.telvolin.books.favorites.EpubPart
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi
import ru.telvolin.books.parallel.reading.screens.scanner.ScannerDialogState
import ru.telvolin.books.parallel.reading.screens.scanner.ScannerViewModel
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Parallel reading: whether the scan sheet may open for a book (network and full access), and a
 * photographed page whose recognized words are found in the content stand-in's EPUB.
 */
@RunWith(RobolectricTestRunner::class)
class ParallelReadingTest {

    /**
     * A new temporary folder per test, deleted afterwards; it holds the photo and the unpacked
     * book.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Book 1001 in catalog 1, matching the bundled EPUB's title.
     */
    private val book = object : MediaContentWithAuthors {
        override val id = 1001
        override val title = "The Quiet Harbour"
        override val fileType = FileType.EPUB
        override val contentType: ContentType = ContentType.BOOK
        override val catalogId = 1
        override val imageUrl = ImageUrlModel()
        override val liveImageUrl: ImageUrlModel? = null
        override val authors = emptyList<ru.telvolin.books.entity.pojo.author.BasePersonModel>()
    }

    /**
     * Grants no subscriptions and returns the fixed purchased set both directly and as a flow that
     * emits it once.
     */
    private class Access(val purchased: Set<Int>) : ContentAccessManagerApi {
        override suspend fun getAvailableSubscriptions() = emptyList<SubscriptionItem>()
        override suspend fun getPurchasedBooks() = purchased
        override suspend fun getTimeKeepAliveContentSettings() = TimeKeepAliveSettings()
        override fun observeChangesAvailableSubscriptions() = emptyFlow<List<SubscriptionItem>>()
        override fun observeChangesPurchasedBooks(): Flow<Set<Int>> = flowOf(purchased)
    }

    /**
     * The online flag decides isNetworkOn, onboarding is never shown, and shown notifications are
     * recorded for assertions.
     */
    private class Host(val online: Boolean) : ParallelReadingRoadMapApi {
        val notifications = mutableListOf<Notification>()
        override fun isNetworkOn() = online
        override fun isOnBoardingNeedToShow() = false
        override suspend fun showNotification(notification: Notification) {
            notifications += notification
        }
    }

    /**
     * The coroutines the road map launches in this Unconfined scope start on the calling test
     * thread, so no looper has to be pumped before join.
     */
    private fun roadMap(host: Host, purchased: Set<Int>) = ParallelReadingRoadMap(
        book, CoroutineScope(Dispatchers.Unconfined), host, ContentAccessManager(Access(purchased)), ComposeClew(emptyList()),
    )

    @Test
    fun scanSheetOpensForAFullBookAndNotWithoutNetwork() {
        // The book is purchased, so only the missing network can keep the sheet hidden. single()
        // fails unless exactly one notification was shown.
        val offline = Host(online = false)
        val noNetwork = roadMap(offline, purchased = setOf(book.id))
        runBlocking { noNetwork.startParallelReading(ReaderOrientationState.DEFAULT, OrientationScreen.Unspecified).join() }
        assertEquals(ParallelReadingDialogState.HIDDEN, noNetwork.parallelReadingDialogObserver.value)
        val notice = offline.notifications.single() as Notification.Info
        assertEquals(R.string.parallel_reading_network_error, (notice.description as UiText.ResourceText).res)

        // The same purchase with the network on opens the sheet, and closeBottomSheet hides it
        // again.
        val online = roadMap(Host(online = true), purchased = setOf(book.id))
        runBlocking { online.startParallelReading(ReaderOrientationState.DEFAULT, OrientationScreen.Unspecified).join() }
        assertEquals(ParallelReadingDialogState.VISIBLE, online.parallelReadingDialogObserver.value)
        online.closeBottomSheet()
        assertEquals(ParallelReadingDialogState.HIDDEN, online.parallelReadingDialogObserver.value)
    }

    /** The stand-in's EPUB unpacked as the reader keeps it: its files plus the parts list it writes after parsing. */
    private fun unpackedBook(): File {
        // newFolder throws when the name exists, so unpackedBook runs at most once per test.
        val dir = folder.newFolder("book")
        // The !! fails fast when the resource is missing. readBytes reads only the current entry,
        // up to its end.
        ZipInputStream(javaClass.getResourceAsStream("/stubs/content/files/book.epub")!!).use { zip ->
            generateSequence { zip.nextEntry }.filterNot { it.isDirectory }.forEach { entry ->
                File(dir, entry.name).apply { parentFile!!.mkdirs() }.writeBytes(zip.readBytes())
            }
        }
        // The parts list names "chapter1.xhtml" without the OEBPS directory in which the file is
        // unpacked and from which the first test reads it.
        File(dir, "infofile").writeText(Json.encodeToString(EpubData.serializer(), EpubData(parts = listOf(EpubPart("chapter1.xhtml")))))
        return dir
    }

    /**
     * One object serves the scanner as all three of its APIs, so every call the view model makes
     * lands in these recording lists.
     */
    private class Scan(val words: List<String>, val bookPath: String) : InputParallelReadingApi,
        OutputParallelReadingApi, AnalyticsParallelReadingApi {
        val sentFor = mutableListOf<Int>()
        val opened = mutableListOf<ParallelFindData>()
        val errors = mutableListOf<ParallelReadingErrorType>()
        override suspend fun sendImage(contentId: Int, bitmap: Bitmap): ServerData<ParallelScanData> {
            sentFor += contentId
            // "rocked" is given confidence 0.4 and every other word 0.97, so the first test's
            // phrase has one low-confidence word in its middle.
            return ServerData(ParallelScanData.Success(words.map { ParallelReadingWord(it, if (it == "rocked") 0.4f else 0.97f) }))
        }
        override suspend fun isUserLoggedIn() = true
        override suspend fun sendNotification(notification: Notification) = Unit
        override suspend fun getBookPath(content: MediaContent) = bookPath
        override fun hideParallelReadingOnBoardingInSettings() = Unit
        override fun goToFeedBack() = Unit
        override fun goToLogin(onResult: (Boolean) -> Unit) = Unit
        override fun goToOffer(content: MediaContent) = Unit
        /**
         * The test ends by waiting on this list, since opening the reader is the scan's final
         * step.
         */
        override suspend fun goToReader(content: MediaContentWithAuthors, data: ParallelFindData, screenKey: ScreenKey) {
            opened += data
        }
        override fun onFullClick(content: MediaContent) = Unit
        override fun onLoginClick(content: MediaContent) = Unit
        override fun openScannerSuccessDialog() = Unit
        override fun openScannerErrorDialog(errorType: ParallelReadingErrorType) = Unit
        /**
         * Reported errors are recorded for the no-match test.
         */
        override fun scanerError(content: MediaContent, errorType: ParallelReadingErrorType) {
            errors += errorType
        }
        override fun scanerSuccess(content: MediaContent) = Unit
        override fun openOnboardingScreen(page: Int) = Unit
    }

    /**
     * Writes an 8x8 PNG as the photo, builds the view model on it and the unpacked book, then
     * starts the scan with onImageShowSuccess. It polls done for up to 20 s of real time, moving
     * the main looper 250 ms each round.
     */
    private fun scanPhoto(words: List<String>, done: (Scan, ScannerViewModel) -> Boolean): Scan {
        val photo = folder.newFile("page.png")
        // The image content does not matter, because Scan ignores the bitmap and returns fixed
        // words.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val scan = Scan(words, unpackedBook().path)
        val viewModel = ScannerViewModel(
            photo.path, book, ReaderOrientationState.DEFAULT, OrientationScreen.Unspecified, scan, scan, scan, ComposeClew(emptyList()),
        )
        viewModel.onImageShowSuccess()
        val end = System.currentTimeMillis() + 20_000
        // check throws IllegalStateException once the 20 s deadline passes.
        while (!done(scan, viewModel)) {
            check(System.currentTimeMillis() < end) { "scan not finished in 20 s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(10)
        }
        return scan
    }

    @Test
    fun recognizedWordsOfAPhotographedPageOpenTheReaderAtThatText() {
        // The words repeat a phrase from the chapter, and the wait lasts until the reader is
        // opened.
        val scan = scanPhoto(listOf("quiet", "before", "dawn.", "Boats", "rocked", "at", "their", "moorings.")) { s, _ -> s.opened.isNotEmpty() }
        val chapter = File(scan.bookPath, "OEBPS/chapter1.xhtml").readText()
        assertEquals(listOf(book.id), scan.sentFor)
        // The expected offset is indexOf on the raw xhtml, markup included. Exactly one reader
        // opening is expected, at part "chapter1.xhtml", and the image is sent once, for book
        // 1001.
        assertEquals(listOf(ParallelFindData("chapter1.xhtml", chapter.indexOf("quiet before"))), scan.opened)
    }

    @Test
    fun wordsThatAreNotInTheBookEndInAFindTextError() {
        // None of these words come from the chapter, so the wait lasts until the view model's
        // dialog state becomes Error.
        val scan = scanPhoto(listOf("seven", "silver", "lanterns", "over", "the", "northern", "pier")) { _, vm ->
            vm.dialogState.value is ScannerDialogState.Error
        }
        // Exactly one FIND_TEXT error, and no reader opening.
        assertEquals(listOf(ParallelReadingErrorType.FIND_TEXT), scan.errors)
        assertTrue(scan.opened.isEmpty())
    }
}
