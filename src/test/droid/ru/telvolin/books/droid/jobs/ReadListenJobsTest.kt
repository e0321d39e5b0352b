package ru.telvolin.books.droid.jobs

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.telvolin.books.droid.App
import ru.telvolin.books.droid.R
import ru.telvolin.books.droid.ShadowIoBridge
import ru.telvolin.books.droid.ShadowPdfRenderer
import ru.telvolin.books.droid.ShadowPdfiumCore
import ru.telvolin.books.droid.StartHost
import ru.telvolin.books.droid.StartHost.click
import ru.telvolin.books.droid.StartHost.screen
import ru.telvolin.books.droid.StartHost.texts
import ru.telvolin.books.droid.screen.MainActivity
import ru.telvolin.books.droid.source.mediastorage.MediaStorage
import ru.telvolin.books.droid.source.mediastorage.StorageType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.favorites.EpubWebView
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView
import ru.telvolin.books.player.service.PlayerService

/**
 * Reading and listening from the start: the stand-in's feed (stubs/content/catalog.json), a book's card, then the
 * readers, the player, the podcast, the wish list and the offline download, as a person reaches them.
 */
@RunWith(AccountJobsTest.NewProcess::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port", shadows = [ShadowPdfiumCore::class, ShadowPdfRenderer::class, ShadowIoBridge::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadListenJobsTest {

    private lateinit var app: App
    private lateinit var activity: MainActivity

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allNodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }.flatMap(::composeRoots).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** Taps the button that [text] labels: the clickable node nearest to it (itself, an ancestor or a sibling's). */
    private fun tap(text: String, last: Boolean = false) {
        StartHost.screenshot(activity, "jobs2")
        val node = allNodes().filter { it.text() == text }.let { if (last) it.lastOrNull() else it.firstOrNull() } ?: error("no \"$text\" on screen: ${texts()}")
        val target = generateSequence(node) { it.parent }.firstNotNullOfOrNull { up ->
            nodes(up).firstOrNull { SemanticsActions.OnClick in it.config }
        } ?: error("\"$text\" is not clickable")
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** From the launcher through the splash to the feed. */
    private fun start() {
        app = StartHost.startApp()
        // WorkManager's test driver in place of its schedulers, with App's configuration (its worker factory).
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).build(),
        )
        activity = StartHost.launch()
        await("the splash to end") { activity.screen() != "SplashScreen" }
        if (activity.screen() == "WelcomeScreen") {
            val startReading = app.getString(ru.telvolin.books.splash.R.string.welcome_login_start_read)
            await("the welcome screen") { startReading in texts() }
            press(startReading)
        }
        await("the feed") { "Sea stories" in texts() }
    }

    /** Draws a frame of every window, as the display would (Compose lays out what changed before drawing). */
    private fun frame() = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }.forEach { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))) }

    private fun await(what: String, seconds: Int = 60, done: () -> Boolean) = StartHost.await(what, seconds) { frame(); done() }

    /** Taps [text] on the screen as drawn (a frame is drawn first, as the display would). */
    private fun press(text: String) {
        await("\"$text\" on screen") { text in texts() }
        StartHost.screenshot(activity, "jobs2")
        click(text)
    }

    /** From the start through the feed's [collection] to its [title]: the book's card or the podcast. */
    private fun open(title: String, collection: String, screen: String = "MultiCardScreen") {
        start()
        tap(collection, last = true)
        await("the collection $collection") { activity.screen() != "FeedScreen" && texts().any { title in it } }
        StartHost.settle(1)
        StartHost.screenshot(activity, "jobs2")
        val shown = allNodes()
        val more = shown.drop(shown.indexOfFirst { it.text() == title }).first { it.text() == MORE }
        (generateSequence(more) { it.parent }.first { SemanticsActions.OnClick in it.config }).config[SemanticsActions.OnClick].action!!.invoke()
        await("$screen of $title") { activity.screen() == screen }
        StartHost.settle()
        println("$screen of $title: ${texts()}; hits ${StartHost.content.hits}")
    }

    private fun openCard(title: String) = open(title, if (title == "Winter Letters") "Listen tonight" else "Sea stories")

    private fun media(type: StorageType, id: Int, fileType: FileType, isFull: Boolean): File? =
        runBlocking { MediaStorage.getInstance(type)!!.getMedia(id, fileType, isFull) }

    private fun reader(): EpubWebView {
        fun find(view: View): EpubWebView? = view as? EpubWebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView) ?: error("no reader view")
    }

    /** The EPUB reader: the book's file from the stand-in through the download workers, the web core unpacked, the toolbar. */
    @Test
    fun epubReader() {
        openCard("The Quiet Harbour")
        press("Read")
        await("the reader") { activity.screen() == "EpubReaderScreen" }
        await("the book's file in the books storage") { media(StorageType.Books, 1001, FileType.EPUB, true)?.isFile == true }
        assertTrue(StartHost.content.hits.containsKey("/files/5001"))
        assertTrue(File(app.filesDir, "web-reader/index.html").isFile)
        await("the web core loaded") { runCatching { reader() }.getOrNull()?.url?.endsWith("web-reader/index.html") == true }
        assertEquals(3, toolbar().size)
    }

    /** A rendering error that the web core reports in the reader arrives at the stand-in as the reader's error report. */
    @Test
    fun readerErrorReportArrivesAtTheStandIn() {
        openCard("The Quiet Harbour")
        press("Read")
        await("the web core loaded") { activity.screen() == "EpubReaderScreen" && runCatching { reader() }.getOrNull()?.url?.endsWith("web-reader/index.html") == true }
        reader().readerError("Chapter 2: unsupported SVG", "false")
        await("the report at the stand-in") { StartHost.content.renderingFails.isNotEmpty() }
        val report = StartHost.content.renderingFails.single()
        assertEquals(1001, report["bookId"].asInt)
        assertEquals("Chapter 2: unsupported SVG", report["errorText"].asString)
    }

    /** The reader's toolbar (shown by a tap in the page's middle, which the web core reports): back, parallel reading, contents. */
    private fun toolbar(): List<SemanticsNode> {
        reader().centerClicked()
        StartHost.settle()
        frame()
        val buttons = allNodes().filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.top < 100f }
        val row = buttons.maxOf { it.boundsInRoot.top }
        return buttons.filter { it.boundsInRoot.top == row }.sortedBy { it.boundsInRoot.left }
    }

    /** Parallel reading: its entry on the reader's toolbar opens its onboarding (the settings enable it). */
    @Test
    fun parallelReading() {
        openCard("The Quiet Harbour")
        press("Read")
        await("the reader") { activity.screen() == "EpubReaderScreen" }
        StartHost.settle()
        toolbar()[1].config[SemanticsActions.OnClick].action!!.invoke()
        await("parallel reading's onboarding") { activity.screen() == "OnBoardingScreen" }
        val title = app.getString(ru.telvolin.books.parallel.reading.R.string.parallel_reading_on_boarding_first_title)
        await("its first page") { title in texts() }
    }

    private fun pdfView(): PDFView? {
        fun find(view: View): PDFView? = view as? PDFView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    /**
     * The PDF reader: a fragment of a PDF book from its card, its file fetched from the stand-in by the download workers,
     * its three pages laid out and the first one drawn (dark title text on the page).
     */
    @Test
    fun pdfReader() {
        openCard("Salt and Stone")
        press("Read a fragment")
        await("the PDF reader") { activity.screen() == "ComicsReaderScreen" }
        await("the fragment from the stand-in") { StartHost.content.hits.containsKey("/files/105003") }
        await("the file's pages laid out") { pdfView()?.pageCount == 3 }
        val view = pdfView()!!
        assertEquals(0, view.currentPage)
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val pixels = IntArray(view.width * view.height)
        await("the first page drawn") {
            view.draw(Canvas(shot))
            shot.getPixels(pixels, 0, view.width, 0, 0, view.width, view.height)
            pixels.count { Color.red(it) + Color.green(it) + Color.blue(it) < 150 } > 100
        }
    }

    /** The end of a comic's fragment (a catalogue only a subscription opens): swiped to its last page, the reader shows the server's offer. */
    @Test
    fun fragmentEndShowsTheServersOffer() {
        start()
        press(app.getString(R.string.navigation_tab_search))
        await("the search tab") { activity.screen() == "Search" }
        val field = allNodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("lights"))
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        await("the comic found") { "Harbour Lights" in texts() }
        tap("Harbour Lights")
        await("its card") { activity.screen() == "MultiCardScreen" }
        press("Read a fragment")
        await("the file's pages laid out") { pdfView()?.pageCount == 3 }
        val end = "The fragment of Harbour Lights has ended"
        repeat(3) { if (end !in texts()) swipeLeft(pdfView()!!) }
        await("the server's offer") { end in texts() }
        assertTrue(texts().toString(), "Subscribe for 299 ₽" in texts())
    }

    /** Swipes [view] from its right edge to its left, as a finger turns a page. */
    private fun swipeLeft(view: View) {
        val down = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.width * 0.9f, y, 0))
        (1..8).forEach { step ->
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, MotionEvent.ACTION_MOVE, view.width * (0.9f - step * 0.1f), y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 180L, MotionEvent.ACTION_UP, view.width * 0.1f, y, 0))
        StartHost.settle(1)
    }

    /**
     * Parallel reading from the EPUB reader's toolbar: past its onboarding, a picture from the gallery goes to the
     * scanner, which sends it to api/text/recognize.
     */
    private fun scan(picture: Bitmap) {
        openCard("The Quiet Harbour")
        press("Read")
        await("the book's file in the books storage") { media(StorageType.Books, 1001, FileType.EPUB, true)?.isFile == true }
        await("the web core loaded") { runCatching { reader() }.getOrNull()?.url?.endsWith("web-reader/index.html") == true }
        renderBook()
        toolbar()[1].config[SemanticsActions.OnClick].action!!.invoke()
        await("parallel reading's onboarding") { activity.screen() == "OnBoardingScreen" }
        press(app.getString(ru.telvolin.books.parallel.reading.R.string.parallel_reading_on_boarding_next_btn_text))
        press(app.getString(ru.telvolin.books.parallel.reading.R.string.parallel_reading_on_boarding_last_btn_text))
        val gallery = app.getString(ru.telvolin.books.parallel.reading.R.string.parallel_reading_gallery)
        await("the parallel reading sheet") { gallery in texts() }
        tap(gallery)
        StartHost.settle(1)
        // The gallery app hands back a content URI of its own, which serves the picture.
        val photo = Uri.parse("content://gallery/photos/1")
        val png = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        val pick = shadowOf(activity).nextStartedActivityForResult ?: error("the gallery was not asked")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        await("the scanner") { activity.screen() == "ScannerScreen" }
    }

    /** What the web core reports as it parses and renders the book (its script doesn't run here): the book's one part, its content, rendered. */
    private fun renderBook() {
        reader().parsingDone("""{"parts":[{"partPath":"chapter1.xhtml"}],"parsedParts":[{"partPath":"chapter1.xhtml"}]}""")
        StartHost.settle(1)
        reader().partContent("""{"partPath":"chapter1.xhtml","content":""}""")
        StartHost.settle(1)
        reader().bookRendered()
    }

    /** A page's picture: the stand-in's recognition gives the book's opening words, and the scanner opens the reader where they stand. */
    @Test
    fun scannerOpensTheReaderAtTheFoundPlace() {
        scan(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            Canvas(this).apply { repeat(20) { drawRect(40f, 40f + it * 28f, 360f, 52f + it * 28f, android.graphics.Paint()) } }
        })
        // Back in the reader, whose new view the web core renders again.
        await("the reader again") { activity.screen() == "EpubReaderScreen" && runCatching { reader() }.isSuccess }
        reader().bookRendered()
        await("the reader at the found place") {
            shadowOf(reader()).lastEvaluatedJavascript.orEmpty().let { it.startsWith("goToSearchPosition(") && "chapter1.xhtml" in it }
        }
    }

    /** A picture of one colour: the stand-in answers SCAN_ERROR, and the scanner shows its scan error. */
    @Test
    fun scannerShowsTheScanErrorForAOneColourPicture() {
        scan(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) })
        val error = app.getString(ru.telvolin.books.parallel.reading.R.string.parallel_reading_scan_text_error_title)
        await("the scan error") { error in texts() }
    }

    /** The player: a fragment of an audiobook, PlayerService started as the app starts it, the full then the mini player. */
    @Test
    fun audioPlayer() {
        openCard("Winter Letters")
        press("Listen to a fragment")
        StartHost.settle(1)
        val intent = shadowOf(app).nextStartedService ?: error("the player service was not started")
        assertEquals(PlayerService::class.java.name, intent.component?.className)
        Robolectric.buildService(PlayerService::class.java, intent).create().startCommand(0, 1)
        await("the full player") { app.dependencies.playerServiceStateManager.isStarted() && texts().any { it.startsWith("-00:") } }
        activity.onBackPressedDispatcher.onBackPressed()
        await("the player collapsed") { texts().none { it.startsWith("-00:") } }
        assertEquals("MultiCardScreen", activity.screen())
        assertTrue(app.dependencies.playerServiceStateManager.isStarted())
    }

    /** Podcasts: the podcast from the feed's audio collection, its episodes from the stand-in. */
    @Test
    fun podcasts() {
        open("Reading Aloud", "Listen tonight", "PodcastsScreen")
        await("its episodes") { texts().any { "First pages" in it } }
        assertTrue(StartHost.content.hits.containsKey("/api/podcasts/1101/episodes"))
        // A phone gets the phone card: the episodes span the screen, not the tablet's centred column.
        val episode = allNodes().first { "First pages" in it.text() }
        assertTrue(episode.boundsInRoot.left.toString(), episode.boundsInRoot.left < 80 * app.resources.displayMetrics.density)
    }

    /** Offline: the reader's download (workers through WorkManager) stores the book; the card and the offline list show it. */
    @Test
    fun offlineDownload() {
        openCard("The Quiet Harbour")
        press("Read")
        await("the book in the books storage") { media(StorageType.Books, 1001, FileType.EPUB, true)?.isFile == true }
        // Back on the reader's download screen cancels the download (the saving worker too) and deletes the file.
        val downloading = app.getString(ru.telvolin.books.epub.R.string.epub_reader_download_screen_description)
        await("the reader past its download screen") { downloading !in texts() && runCatching { reader() }.getOrNull()?.url?.endsWith("web-reader/index.html") == true }
        activity.onBackPressedDispatcher.onBackPressed()
        val downloaded = app.getString(ru.telvolin.books.content.ui.R.string.content_ui_option_downloaded)
        await("the card marking it downloaded") { activity.screen() == "MultiCardScreen" && downloaded in texts() }
        press(app.getString(R.string.navigation_tab_favorites))
        await("the favourites tab") { activity.screen() == "FavoriteScreen" }
        val loaded = app.getString(R.string.favorite_loaded)
        await("the book among the offline ones") { loaded in texts() && "The Quiet Harbour" in texts() }
    }

    private companion object {
        const val MORE = "More details"
    }

    @After
    fun stop() {
        StartHost.stop()
        org.koin.core.context.stopKoin()
        resetKoinHolder()
    }

    /** Octopus's KoinHolder keeps what it resolved for the process; the next test's app resolves anew in its Koin. */
    private fun resetKoinHolder() {
        val holder = ru.telvolin.books.octopus.KoinHolder::class.java
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        holder.declaredFields.filter { it.name.endsWith("\$delegate") }.forEach { field ->
            val type = holder.getMethod("get" + field.name.removeSuffix("\$delegate").replaceFirstChar(Char::uppercase)).returnType
            val fresh: Lazy<Any> = lazy { org.koin.core.context.GlobalContext.get().get<Any>(type.kotlin) }
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), fresh)
        }
    }
}
