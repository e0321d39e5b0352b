/*
 * Renders SeriesCardScreen for series 301 in a Compose test whose application answers getSeries
 * from StandIn's sequence books path. It then checks book order and the onlyAccessible filter by
 * the texts on screen. SeriesTestApp maps each JSON book through toBook into a
 * SequenceContentModel carrying its order, and supplies Glide for images. The test class chains a
 * rule that registers ComponentActivity before the compose rule, and resets
 * AndroidViewModelFactory's cached instance before and after every test.
 */
package ru.telvolin.books.series

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.books.catalog.StandIn
import ru.telvolin.books.catalog.noWishes
import ru.telvolin.books.catalog.noop
import ru.telvolin.books.catalog.ok
import ru.telvolin.books.catalog.toBook
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetData
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.series.di.SeriesCardDependenciesProvider
import ru.telvolin.books.series.di.api.InputSeriesApi
import ru.telvolin.books.series.di.api.SeriesCardDependencies
import ru.telvolin.books.series.ui.SeriesCardScreen
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/** The series card reads api/sequences/books of the content stand-in, with only the accessible books when filtered. */
class SeriesTestApp : Application(), SeriesCardDependenciesProvider, ru.telvolin.books.core.manager.image.GlideProvider {
    /**
     * Glide bound to the given context, for the images the screen loads.
     */
    override fun getGlide(context: android.content.Context): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(context)

    override val dependencies = object : SeriesCardDependencies {
        override val inputSeriesApi = object : InputSeriesApi by noop<InputSeriesApi>() {
            // Filtering is left to the path: isFilter is passed as onlyAccessible, and id, count
            // and page go into the query unchanged; the reply's name and totalCount fill the
            // output model.
            override suspend fun getSeries(id: Int, count: Int, page: Int, isFilter: Boolean) = StandIn
                .call("/api/sequences/books?sequenceId=$id&count=$count&page=$page&onlyAccessible=$isFilter").asJsonObject.let { data ->
                    ok(SearchOutputModel(data["items"].asJsonArray.map { it.asJsonObject }.map { json ->
                        json.toBook().run {
                            // order is read from the JSON item itself; the other fields come from
                            // the book that toBook builds.
                            SequenceContentModel(id, title, contentType, fileType, catalogId, authors, badges, relations, stars,
                                imageUrl, access, null, json["order"].asInt, canSell)
                        }
                    }, data["totalCount"].asInt, data["name"].asString))
                }
        }
        override val outputSeriesApi = noop<ru.telvolin.books.series.di.api.OutputSeriesApi>()
        override val analyticSeriesApi = noop<ru.telvolin.books.series.di.api.AnalyticSeriesApi>()
        override val actionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi>()
        // Unlike the other noop services, observeBooksWishState is given noWishes as its answer.
        override val bookWishService = noop<BookWishService>("observeBooksWishState" to noWishes)
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
        override val composeClew = ComposeClew(emptyList())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SeriesTestApp::class)
class SeriesCardTest {

    /**
     * Not a rule on its own; it runs inside the chain below, so the activity is registered first.
     */
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = RuntimeEnvironment.getApplication()
        // addActivityIfNotPresent adds the entry only when the package manager lacks it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // The statement is returned as is: registration happens when the chain applies this rule,
        // before the compose rule starts its activity.
        base
    }.around(compose)

    /** The shared AndroidViewModel factory keeps the first application it saw, and other test apps run in this JVM. */
    @Before
    @After
    fun forgetApplication() {
        // Clears the private static _instance by reflection, so the next factory lookup is made
        // for this test's application; the field name must match the lifecycle library's.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Checks without asserting, so it can serve as a waitUntil condition or be compared with
     * false.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun show(onlyAccessible: Boolean) {
        compose.setContent {
            LibraryTheme(darkTheme = false) {
                // The app's host gives screens a bottom sheet navigator (the book menu opens in it).
                val sheet = BottomSheetNavigator(BottomSheetData(true, ScrimColors(Color.Black), RectangleShape, 0.dp, Color.White, Color.Black))
                // onlyAccessible is handed to the screen; the second test relies on it reaching
                // getSeries as isFilter.
                CompositionLocalProvider(LocalBottomSheetNavigator provides sheet) { SeriesCardScreen(301, null, onlyAccessible).ThemeContent() }
            }
        }
        // Waits up to 20 seconds for both texts, which each test expects in either mode, so the
        // list has loaded before any check.
        compose.waitUntil(20_000) { shown("Harbour Cycle") && shown("The Quiet Harbour") }
    }

    @Test
    fun seriesCardListsTheSeriesBooksInOrder() {
        show(onlyAccessible = false)
        // Winter Letters gets its own wait, since only the first book is covered by show.
        compose.waitUntil(20_000) { shown("Winter Letters") }
        // Top edge of the first node with each title; a smaller top is higher on screen, so The
        // Quiet Harbour must come first.
        val tops = listOf("The Quiet Harbour", "Winter Letters").map { compose.onAllNodes(hasText(it))[0].fetchSemanticsNode().boundsInRoot.top }
        assertTrue(tops[0] < tops[1])
    }

    @Test
    fun onlyAccessibleSeriesCardLeavesOutTheLockedBook() {
        show(onlyAccessible = true)
        // Checked once the list has loaded; in the accessible-only list this book is absent.
        assertEquals(false, shown("Winter Letters"))
    }
}
