/*
 * Robolectric Compose tests of each favourites list screen, under FavoritesTestApp on a tall
 * 400x1600 dp screen. Each test first sets up server data through StandIn's save, call or
 * failPath, or through the app's input, and then composes a screen. It waits for an expected title
 * or placeholder text and may click through the sort sheet. A rule chain registers
 * ComponentActivity before the compose rule launches it. The AndroidViewModelFactory singleton is
 * cleared around every test. TabletContext forces the tablet resource flag for the tablet
 * variants.
 */
package ru.telvolin.books.favorites

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso.pressBack
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetData
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.favorites.screens.list.authors.WishPersonsFavorite
import ru.telvolin.books.favorites.screens.list.collections.WishCollectionsFavorite
import ru.telvolin.books.favorites.screens.list.done.DoneFavorite
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.favorites.screens.list.own.OwnScreen
import ru.telvolin.books.favorites.screens.list.purchased.PurchasedFavorite
import ru.telvolin.books.favorites.screens.list.quotes.QuoteBooksFavorite
import ru.telvolin.books.favorites.screens.list.quotes.toColorStyle
import ru.telvolin.books.favorites.screens.list.readandlisten.ReadAndListenFavorite
import ru.telvolin.books.favorites.screens.list.wish.WishFavorite
import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.quotes.ColorStyle

/** The favourites' lists as the app opens them (FavoriteComponent → view model → screen), on the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FavoritesTestApp::class, qualifiers = "w400dp-h1600dp")
class FavoritesScreensTest {

    /**
     * Not annotated as a rule itself; it runs inside the chain below.
     */
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(compose)

    /** The shared AndroidViewModel factory keeps the first application it saw, and other test apps run in this JVM. */
    @Before
    @After
    fun forgetApplication() {
        // Reflection clears the private static _instance field, both before and after each test,
        // so no factory bound to another application is reused. The code depends on that field
        // name in the lifecycle library.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The cast fails if the configured application is not FavoritesTestApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as FavoritesTestApp

    /**
     * The sheet navigator is only provided through LocalBottomSheetNavigator, not composed as a
     * host, so sheets like the sort sheet cannot open here.
     */
    private fun show(screen: ThemeComposeScreen) = compose.setContent {
        LibraryTheme(darkTheme = false) {
            // The app's host gives screens a bottom sheet navigator (the book menu opens in it).
            val sheet = BottomSheetNavigator(BottomSheetData(true, ScrimColors(Color.Black), RectangleShape, 0.dp, Color.White, Color.Black))
            CompositionLocalProvider(LocalBottomSheetNavigator provides sheet) { screen.ThemeContent() }
        }
    }

    /**
     * waitUntil throws a timeout exception after 20 s if no node has the text.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Waits, moving the main clock on, since the list reloads after a debounce on Main. */
    private fun gone(text: String) = compose.waitUntil(20_000) {
        // Each check advances the main looper 100 ms, so the debounced reload can run while the
        // test waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()
    }

    /** Shows [screen] in the app's sheet host, as a tablet when [tablet], chooses Press in its sort sheet and waits for the sort placeholder. */
    private fun pressOnlyShowsTheSortPlaceholder(screen: ThemeComposeScreen, listed: String, tablet: Boolean) {
        // remember keeps the same context wrapper across recompositions. The BottomSheetNavigator
        // composable acts as the sheet host, so the sort sheet can open.
        compose.setContent {
            val context = LocalContext.current
            CompositionLocalProvider(LocalContext provides remember { if (tablet) TabletContext(context) else context }) {
                LibraryTheme(darkTheme = false) { BottomSheetNavigator(ScrimColors(Color.Black), RectangleShape, Color.White, Color.Black) { screen.ThemeContent() } }
            }
        }
        awaitText(listed)
        // Clicks the first "Sort title" node and then the "Press" option. pressBack closes the
        // sheet, which reports the choice. The test then waits for the listed book to disappear
        // and the sort placeholder to appear.
        compose.onAllNodesWithText("Sort title")[0].performClick()
        compose.onAllNodesWithText("Press")[0].performClick()
        pressBack()
        gone(listed)
        awaitText("Favorite sort empty content")
    }

    @Test
    fun wishListFilteredToNothingShowsTheSortPlaceholder() {
        // Wishes book 1004, which the list shows as "The Little Lighthouse".
        StandIn.save("books", 1004, add = true)
        pressOnlyShowsTheSortPlaceholder(WishFavorite(), "The Little Lighthouse", tablet = false)
    }

    @Test
    fun wishListFilteredToNothingShowsTheSortPlaceholderOnATablet() {
        StandIn.save("books", 1004, add = true)
        pressOnlyShowsTheSortPlaceholder(WishFavorite(), "The Little Lighthouse", tablet = true)
    }

    /**
     * Posts a one-item array that marks book 1003 with read type 2; the done list is then expected
     * to show "Salt and Stone".
     */
    private fun markDone(id: Int) = StandIn.call("/api/clients/books/read", JsonArray().apply {
        add(JsonObject().apply { addProperty("id", id); addProperty("clientReadBookTypeId", 2) })
    })

    @Test
    fun doneListFilteredToNothingShowsTheSortPlaceholder() {
        markDone(1003)
        pressOnlyShowsTheSortPlaceholder(DoneFavorite(), "Salt and Stone", tablet = false)
    }

    @Test
    fun doneListFilteredToNothingShowsTheSortPlaceholderOnATablet() {
        markDone(1003)
        pressOnlyShowsTheSortPlaceholder(DoneFavorite(), "Salt and Stone", tablet = true)
    }

    @Test
    fun readListFilteredToNothingShowsTheSortPlaceholder() {
        // Saving an audio position of 1 for book 1002 is what puts "Winter Letters" in the
        // read-and-listen list.
        StandIn.call("/api/clients/positions/audio/1002", JsonObject().apply { addProperty("position", 1) })
        pressOnlyShowsTheSortPlaceholder(ReadAndListenFavorite(), "Winter Letters", tablet = false)
    }

    /**
     * No setup: the purchased list shows "Harbour Lights" from the server's existing data.
     */
    @Test
    fun purchasedListFilteredToNothingShowsTheSortPlaceholder() =
        pressOnlyShowsTheSortPlaceholder(PurchasedFavorite(), "Harbour Lights", tablet = false)

    @Test
    fun anOrangeHighlightKeepsItsColour() {
        assertEquals(ColorStyle.ORANGE, HighlightStyle.ORANGE.toColorStyle())
    }

    @Test
    fun wishListShowsAnAddedBookAndDropsItWhenUnwished() {
        StandIn.save("books", 1004, add = true)
        show(WishFavorite())
        awaitText("The Little Lighthouse")
        // Unwishing from the list goes through the wish service to the stand-in, and the list reloads.
        compose.onAllNodesWithText("Button wish on")[0].performClick()
        gone("The Little Lighthouse")
        assertEquals(0, StandIn.call("/api/clients/books/search", JsonObject()).asJsonObject["totalCount"].asInt)
    }

    @Test
    fun wishListThatFailedToLoadReloadsOnRepeat() {
        StandIn.save("books", 1004, add = true)
        // Searches answer 500 until the finally clears failPath, so the repeat click and later
        // tests reach the server normally.
        StandIn.server.failPath = "/api/clients/books/search" to 500
        try {
            show(WishFavorite())
            awaitText("Common repeat without offline")
        } finally {
            StandIn.server.failPath = null
        }
        compose.onAllNodesWithText("Common repeat without offline")[0].performClick()
        awaitText("The Little Lighthouse")
    }

    @Test
    fun readAndListenListsTheBooksWithASavedPosition() {
        StandIn.call("/api/clients/positions/audio/1002", JsonObject().apply { addProperty("position", 1) })
        show(ReadAndListenFavorite())
        awaitText("Winter Letters")
    }

    @Test
    fun purchasedListsTheBoughtBook() {
        show(PurchasedFavorite())
        awaitText("Harbour Lights")
    }

    @Test
    fun ownFilesTakeTheImportedFile() {
        // The title comes from the URI's file name without its extension: "my-notes.epub" shows as
        // "my-notes".
        show(OwnScreen("content://downloads/my-notes.epub"))
        awaitText("my-notes")
    }

    @Test
    fun offlineListsTheDownloadedBooks() {
        // The downloaded list is set on the app's input before the screen is composed, using book
        // 1001 from the server's search results converted by toMyBook.
        app.input.downloaded.value = listOf(StandIn.items("/api/books/search", JsonObject()).first { it["id"].asInt == 1001 }.toMyBook())
        show(OfflineFavorite())
        awaitText("The Quiet Harbour")
    }

    @Test
    fun offlineListSortedByRatingPutsTheHigherRatedBookFirst() {
        val books = StandIn.items("/api/books/search", JsonObject())
        // Books 1003 and 1004 are marked downloaded in that order, so the rating sort has to
        // change their order to pass.
        app.input.downloaded.value = listOf(1003, 1004).map { id -> books.first { it["id"].asInt == id }.toMyBook() }
        // The sort sheet needs the app's sheet host, not the bare navigator that show() provides.
        compose.setContent {
            LibraryTheme(darkTheme = false) { BottomSheetNavigator(ScrimColors(Color.Black), RectangleShape, Color.White, Color.Black) { OfflineFavorite().ThemeContent() } }
        }
        awaitText("Salt and Stone")
        compose.onAllNodesWithText("Sort title")[0].performClick()
        compose.onAllNodesWithText("Sort by rating")[0].performClick()
        pressBack() // the sheet reports the choice when it closes
        // Orders the two titles by the top edge of their first node, which gives their on-screen
        // order from top to bottom.
        val shown = listOf("Salt and Stone", "The Little Lighthouse").sortedBy { compose.onAllNodesWithText(it)[0].getUnclippedBoundsInRoot().top }
        assertEquals(listOf("The Little Lighthouse", "Salt and Stone"), shown)
    }

    @Test
    fun quotesListTheBooksQuoted() {
        // A single note on book 1003 is enough for "Salt and Stone" to be listed.
        StandIn.call("/api/clients/notes/epub", JsonObject().apply {
            add("items", JsonArray().apply { add(JsonObject().apply { addProperty("bookId", 1003); addProperty("text", "Salt keeps.") }) })
        })
        show(QuoteBooksFavorite())
        awaitText("Salt and Stone")
    }

    @Test
    fun wishedCollectionsAreListed() {
        // Wishes collection 12, which the list is expected to show as "Listen tonight".
        StandIn.save("collections", 12, add = true)
        show(WishCollectionsFavorite())
        awaitText("Listen tonight")
    }

    @Test
    fun wishedAuthorsAreListed() {
        // Wishes person 104, expected in the list as "Alla Sokolova".
        StandIn.save("persons", 104, add = true)
        show(WishPersonsFavorite())
        awaitText("Alla Sokolova")
    }
}

/** The app's resources with the tablet flag set, as a tablet's configuration gives them. */
private class TabletContext(base: Context) : ContextWrapper(base) {
    /**
     * The Resources constructor used here is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private val tablet = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
        // Only the isTablet flag is forced to true; every other boolean still comes from the real
        // resources.
        override fun getBoolean(id: Int) = id == ru.telvolin.books.ui.R.bool.isTablet || super.getBoolean(id)
    }

    /**
     * Screens that read resources through this context see the tablet flag; everything else goes
     * to the base context.
     */
    override fun getResources(): Resources = tablet
}
