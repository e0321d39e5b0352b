/*
 * Runs browsing tasks through MainActivity under Robolectric against the content stub; each test
 * class holds one test and inherits every helper from BrowseJob. launch starts the app, lets the
 * test adjust the stub, then starts the activity, and toFeed and searchFromFeed build on it. The
 * helpers read the screen through StartHost.texts after look draws every shown window, and act
 * either through StartHost.click or by calling a Compose semantics node's OnClick, SetText or
 * ScrollBy action directly. The stop method with @After, inherited by every test class, shuts
 * StartHost down after each test.
 */
package ru.telvolin.books.droid.jobs

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.telvolin.books.droid.App
import ru.telvolin.books.droid.R
import ru.telvolin.books.droid.StartHost
import ru.telvolin.books.droid.StartHost.await
import ru.telvolin.books.droid.StartHost.screen
import ru.telvolin.books.droid.StartHost.settle
import ru.telvolin.books.droid.StartHost.texts
import ru.telvolin.books.droid.screen.MainActivity
import stubs.server.content.ContentServer

/*
 * The browsing jobs, each from MainActivity against the content stand-in, one test class a job (each class runs in
 * its own JVM, as a device starts a fresh process): the splash and welcome, the feed, search, the book card, the
 * author/publisher/series cards, an article, genres and collections, the update warning, and sharing a book.
 */

/** What a person does on the screen, shared by the jobs below. */
abstract class BrowseJob {
    /**
     * Both set by launch; every helper that reads the screen needs launch to have run.
     */
    lateinit var app: App
    lateinit var activity: MainActivity

    /** Starts the app from the launcher and waits out the splash; [standIn] prepares the stand-in first. */
    fun launch(standIn: ContentServer.() -> Unit = {}) {
        app = StartHost.startApp()
        // The stub is changed after the app starts but before the activity launches, so the first
        // requests already see the change, as the update test's release does.
        StartHost.content.standIn()
        activity = StartHost.launch()
        // One settle and a draw, so the first screen is laid out before any helper reads it.
        settle(1)
        look()
    }

    /** From the launcher to the feed, past the welcome with "start reading". */
    fun toFeed() {
        launch()
        await("the splash to end") { activity.screen() != "SplashScreen" }
        // The welcome screen shows only on some starts; tapping start reading passes it.
        if (activity.screen() == "WelcomeScreen") tap(startReading())
        // "Sea stories" is a feed section from the stub; seeing it means the feed has loaded.
        await("the feed from the stand-in") { "Sea stories" in texts() }
    }

    /** From the launcher to the search tab, where [query] is typed. */
    fun searchFromFeed(query: String) {
        toFeed()
        tap(app.getString(R.string.navigation_tab_search))
        await("the search tab") { activity.screen() == "Search" }
        type(query)
    }

    fun startReading(): String = app.getString(ru.telvolin.books.splash.R.string.welcome_login_start_read)

    /**
     * A one-pixel bitmap used only to make drawing run; its pixels are never read.
     */
    private val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    /** Draws the windows as the device does each frame (Compose lays lists out as it draws them). */
    fun look() = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }.forEach { it.draw(frame) }
    }

    fun tap(text: String) {
        await("\"$text\" to tap") { text in texts() }
        // Drawn again right before click, so the click finds the node where it is now.
        look()
        StartHost.click(text)
    }

    /**
     * Taps the element that [text] belongs to, through its click action: the clickable holding the text, or else the
     * clickable drawn just before it (a tile's picture, with its caption beside it).
     */
    fun press(text: String) {
        look()
        val shown = nodes()
        // Index of the first node with a Text entry equal to text; -1 ends the test with every
        // text on screen.
        val at = shown.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        if (at < 0) return fail("no \"$text\" on screen: ${texts()}")
        // First the text's own node or its nearest clickable ancestor; failing that, the last
        // clickable before it in tree order.
        val target = generateSequence(shown[at]) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?: shown.take(at).lastOrNull { SemanticsActions.OnClick in it.config } ?: return fail("\"$text\" is not clickable")
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun open(text: String, screen: String) {
        // Scrolls until the text shows, presses it, then waits for the screen by name.
        scrollTo(text)
        press(text)
        await("$screen after tapping \"$text\"") { activity.screen() == screen }
    }

    /**
     * Each text is awaited in turn, drawing before every check; matching is by substring, so a
     * wanted text also matches a longer entry that holds it.
     */
    fun shows(vararg wanted: String) = wanted.forEach { text -> await("\"$text\"") { look(); texts().any { text in it } } }

    /** Opens the first book of the feed section titled [section] by its cover (covers carry no text). */
    fun openFirstBookOf(section: String) {
        scrollTo(section)
        look()
        val shown = nodes()
        val from = shown.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == section } == true }
        // The first clickable after the section title with no Text anywhere in its subtree, which
        // is how a cover differs from a captioned item.
        val cover = shown.drop(from + 1).firstOrNull { node ->
            SemanticsActions.OnClick in node.config && all(node).none { SemanticsProperties.Text in it.config }
        } ?: return fail("no cover under \"$section\": ${texts()}")
        cover.config[SemanticsActions.OnClick].action!!.invoke()
        await("the book card") { activity.screen() == "MultiCardScreen" }
    }

    fun back(screen: String) {
        // Back goes through the activity's dispatcher, and the wait names the screen expected
        // underneath.
        activity.onBackPressedDispatcher.onBackPressed()
        await("back to $screen") { activity.screen() == screen }
    }

    /**
     * Only windows that are shown count; each window's Compose roots are collected and their
     * semantics trees flattened parent first.
     */
    fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }.flatMap(::composeRoots).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Stops at a Compose root without looking inside it; other groups are walked child by child,
     * and plain views give nothing.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    /** Scrolls the largest vertical list down until [text] is on screen. */
    fun scrollTo(text: String) {
        // Up to 30 steps of 500 pixels on the tallest node that scrolls vertically, checking by
        // substring before each step.
        repeat(30) {
            look()
            if (texts().any { text in it }) return
            val list = nodes().filter {
                SemanticsActions.ScrollBy in it.config && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null
            }.maxByOrNull { it.size.height } ?: return fail("nothing scrolls to \"$text\": ${texts()}")
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 500f)
            // One settle lets the scroll take effect before the next check.
            settle(1)
        }
        // Reached only after all 30 steps without seeing the text.
        fail("no \"$text\" after scrolling: ${texts()}")
    }

    /** Types [text] into the text field and presses the keyboard's action key. */
    fun type(text: String) {
        // The first node on screen that can set text is taken as the field.
        val field = nodes().firstOrNull { SemanticsActions.SetText in it.config } ?: return fail("no text field: ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // The keyboard's action key is what submits the search; !! means a field without that
        // action fails the test.
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /**
     * Gives 0 for paths never requested, so tests can compare with > 0.
     */
    fun hits(path: String): Int = StartHost.content.hits.getOrDefault(path, 0)

    @After
    fun stop() = StartHost.stop()
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseSplashJobTest : BrowseJob() {
    @Test
    fun splashLoadsSettingsThenWelcomeLeadsToTheFeed() {
        launch()
        await("the splash to end") { activity.screen() != "SplashScreen" }
        assertEquals("WelcomeScreen", activity.screen())
        // During the splash the app requested both settings and updates from the stub.
        assertTrue(hits("/api/settings") > 0 && hits("/api/updates") > 0)
        tap(startReading())
        await("the feed") { activity.screen() == "FeedScreen" }
        // Passing the welcome clears the first-enter flag, and this first launch counts as one
        // opening.
        assertFalse(app.appComponent.appSettings.isFirstEnter)
        assertEquals(1, app.appComponent.appCommonSettings.appOpenedCount)
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseFeedJobTest : BrowseJob() {
    @Test
    fun feedShowsTheStandInsSections() {
        toFeed()
        scrollTo("Five books for a rainy week")
        scrollTo("Listen tonight")
        // Reaching both sections must have used the feed endpoint.
        assertTrue(hits("/api/feed") > 0)
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseSearchJobTest : BrowseJob() {
    @Test
    fun searchFindsByQueryThenFiltersByKind() {
        searchFromFeed("harbour")
        // Filter tabs with counts and the results, all matched as substrings.
        shows("Books 2", "Series 1", "The Quiet Harbour", "Harbour Cycle")
        tap("Series 1")
        // After the series filter the book must be gone; the series stays.
        await("only the series") { look(); "The Quiet Harbour" !in texts() }
        shows("Harbour Cycle")
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseBookCardJobTest : BrowseJob() {
    @Test
    fun bookCardShowsTheBookAndItsButton() {
        toFeed()
        openFirstBookOf("Sea stories")
        // The card for book 1001 is requested from the stub before its texts are checked.
        await("the book from the stand-in") { hits("/api/books/multi/1001") > 0 }
        shows("The Quiet Harbour", "Read")
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseBookCardExtrasJobTest : BrowseJob() {
    /** The card of a book whose publisher has a dialog (Northern Press) shows it once, then its videos from api/kion/videos. */
    @Test
    fun bookCardShowsThePublishersDialogAndTheVideos() {
        toFeed()
        openFirstBookOf("Sea stories")
        shows(app.getString(ru.telvolin.books.ui.R.string.ui_publisher_dialog_title))
        tap(app.getString(ru.telvolin.books.ui.R.string.ui_publisher_dialog_yes))
        // Waits for the dialog's title to disappear after confirming.
        await("the dialog closed") { look(); app.getString(ru.telvolin.books.ui.R.string.ui_publisher_dialog_title) !in texts() }
        scrollTo("Films for The Quiet Harbour")
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowsePeopleJobTest : BrowseJob() {
    @Test
    fun authorPublisherAndSeriesCardsOpenFromSearch() {
        searchFromFeed("pavlova")
        open("Anna Pavlova", "AuthorCardScreen")
        shows("Writes about the northern coast.")
        back("Search")
        // Back on search, the field takes a new query.
        type("press")
        open("Northern Press", "PublishersCardScreen")
        await("the publisher from the stand-in") { hits("/api/publishers/7") > 0 }
        back("Search")
        type("harbour")
        open("Harbour Cycle", "SeriesCardScreen")
        shows("Winter Letters")
        // The series card loads its books from the sequences endpoint.
        assertTrue(hits("/api/sequences/books") > 0)
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseAuthorSeriesJobTest : BrowseJob() {
    /** An author with six series: the card shows five and "All", which lists all six (api/sequences/search). */
    @Test
    fun authorsAllListsTheSeries() {
        searchFromFeed("lebedev")
        open("Pyotr Lebedev", "AuthorCardScreen")
        scrollTo("North Wind")
        look()
        // The books block has an "All" too: the series block's is the last one drawn before its first series.
        val shown = nodes().map { it to it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        // Of the nodes before the first "North Wind", the last "All" is the one belonging to the
        // series block.
        val all = shown.take(shown.indexOfFirst { it.second == "North Wind" })
            .last { it.second == app.getString(ru.telvolin.books.ui.R.string.common_all_button_text) }.first
        // The "All" text may sit inside its button, so the walk climbs to the first ancestor with
        // OnClick.
        generateSequence(all) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        await("the series list") { activity.screen() == "IconSearchListScreen" }
        // All six series show on the list screen.
        shows("North Wind", "Amber Coast", "Island Tales", "River Nights", "Stone Towers", "Fog Stories")
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseArticleJobTest : BrowseJob() {
    @Test
    fun articleOpensFromTheFeed() {
        toFeed()
        open("Five books for a rainy week", "ArticleCardScreen")
        shows("Five books for a rainy week", "A quiet harbour waits.")
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseGenresJobTest : BrowseJob() {
    @Test
    fun genresAndCollectionsOpenFromTheFeed() {
        toFeed()
        // "Collections" is scrolled to first, then the collection below it.
        scrollTo("Collections")
        open("Listen tonight", "CompilationCollectionList")
        await("the collection's books") { hits("/api/collections/12") > 0 }
        back("FeedScreen")
        open("Feed all top genres", "TopGenresScreen")
        shows("History")
        assertTrue(hits("/api/genres/top") > 0)
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseUpdateJobTest : BrowseJob() {
    @Test
    fun criticalUpdateAsksToGoToTheStore() {
        // The stub's release pair is set before launch; with it, the app shows the update warning.
        launch { release = "5.40.0" to "5.35.0" }
        shows("A new version is available")
        tap(app.getString(ru.telvolin.books.ui.R.string.ui_warning_dialog_update))
        // The shadow application records the store intent instead of starting it.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=ru.telvolin.books.droid"), store.data)
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseShareJobTest : BrowseJob() {
    @Test
    fun shareSendsTheAuthorsLink() {
        searchFromFeed("pavlova")
        open("Anna Pavlova", "AuthorCardScreen")
        shows("Writes about the northern coast.")
        look()
        // The toolbar's share button: the icon at its right end (the back arrow is at the left).
        val share = nodes().filter { node ->
            SemanticsActions.OnClick in node.config && node.boundsInRoot.top < 200f &&
                all(node).none { SemanticsProperties.Text in it.config }
        }.maxByOrNull { it.boundsInRoot.left } ?: return fail("no share button: ${texts()}")
        share.config[SemanticsActions.OnClick].action!!.invoke()
        // One settle lets the share request go out before the started intent is read.
        settle(1)
        val chooser = shadowOf(app).nextStartedActivity
        // The share goes through a chooser whose EXTRA_INTENT holds the send intent.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is given as the message, so a failure shows what was sent.
        assertTrue(text, "Anna Pavlova" in text)
    }
}
