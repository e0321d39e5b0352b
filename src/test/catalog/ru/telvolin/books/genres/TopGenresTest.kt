/*
 * Renders the real top-genres screen in the app theme, with its data built from StandIn's genre
 * list and its navigation captured. TopGenresTestApp is the Robolectric application: the input API
 * maps genres into TopGenreModel items, and the output API records the ids it is asked to open.
 * The test waits for the grid to fill, taps a tile, and checks the recorded id.
 */
package ru.telvolin.books.genres

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.books.catalog.StandIn
import ru.telvolin.books.catalog.ok
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.topgenre.TopGenreModel
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.genres.di.TopGenresDependenciesProvider
import ru.telvolin.books.genres.di.api.InputTopGenresApi
import ru.telvolin.books.genres.di.api.OutputTopGenresApi
import ru.telvolin.books.genres.di.api.TopGenresDependencies
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/** Top genres are the stand-in's genre list; it has no tile colours, so each gets one colour. */
class TopGenresTestApp : Application(), TopGenresDependenciesProvider {
    /**
     * Ids passed to navigateToTopGenre, in call order, for the test to read through the
     * application.
     */
    val opened = mutableListOf<Int>()

    override val dependencies = object : TopGenresDependencies {
        override val composeClew = ComposeClew(emptyList())
        override val inputTopGenresApi = object : InputTopGenresApi {
            // The first page of up to 10 genres becomes the items, under the title the test looks
            // for.
            override suspend fun getTopGenres() = ok(
                TopGenresList(
                    title = "Top genres",
                    items = StandIn.call("/api/genres?page=0&count=10").asJsonObject["items"].asJsonArray.map {
                        // Every tile gets the same colour string and an empty image.
                        TopGenreModel(it.asJsonObject["id"].asInt, "#3366CC", it.asJsonObject["name"].asString, ImageUrlModel())
                    },
                )
            )
        }
        override val outputTopGenresApi = object : OutputTopGenresApi {
            override fun navigateToTopGenre(id: Int) {
                // Records the tap instead of navigating.
                opened += id
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TopGenresTestApp::class)
class TopGenresTest {

    /**
     * Not a rule itself; it runs inside the chain below, after the activity is registered.
     */
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = RuntimeEnvironment.getApplication()
        // Runs when the chain is applied, before the compose rule launches its activity.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // The test's own statement is returned unchanged, so only the registration is added.
        base
    }.around(compose)

    @Test
    fun topGenresScreenListsTheGenresAndOpensTheTappedOne() {
        // Sets the screen under the light theme; its data comes through the input API above.
        compose.setContent { LibraryTheme(darkTheme = false) { TopGenresScreen().ThemeContent() } }
        // Loading goes over HTTP, so the test waits up to 10 s for a genre name to show.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("History")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Top genres").assertExists()
        compose.onNodeWithText("Poetry").assertExists()
        // The grid tiles come in the list's order: Fiction, History, Poetry.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("History")))[1].performClick()
        // The tapped tile's genre id, 2, must be the only one recorded.
        assertEquals(listOf(2), (RuntimeEnvironment.getApplication() as TopGenresTestApp).opened)
    }
}
