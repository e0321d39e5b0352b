/*
 * Composes MultiCardScreen and SimilarContentScreen under Robolectric in CardTestApp with
 * LibraryTheme, and waits up to 20 s for the loaded data to appear as text. The card test then
 * taps Read and waits for book 1001 to be recorded in the shared opened list. A RuleChain
 * registers the bare activity that the compose rule launches before that rule runs.
 */
package ru.telvolin.books.multicard

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.hasText
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetData
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.books.multicard.ui.multicard.MultiCardScreen
import ru.telvolin.books.multicard.ui.similar.SimilarContentScreen
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/** The book card screen as the app shows it, on the content stand-in. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the sheet's blocks below the header are composed.
@Config(application = CardTestApp::class, qualifiers = "w400dp-h2400dp")
class CardScreenTest {

    /**
     * Wrapped by the RuleChain below rather than used as a rule on its own.
     */
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = RuntimeEnvironment.getApplication()
        // Adds ComponentActivity to the package manager before the inner compose rule tries to
        // start it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(compose)

    @Test
    fun cardScreenShowsTheBookAndItsReadButtonOpensIt() {
        // opened is shared across tests, so it is cleared before the click is checked.
        opened.clear()
        compose.setContent { LibraryTheme(darkTheme = false) { MultiCardScreen(1001).ThemeContent() } }
        // Waits up to 20 s until a "Read" node exists.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Read")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("The Quiet Harbour")[0].assertExists()
        // Index 0 because the same text may appear in more than one node.
        compose.onAllNodesWithText("Read")[0].performClick()
        // The click is handled asynchronously, so the test waits up to 10 s for the book to be
        // opened.
        compose.waitUntil(10_000) { opened.any { it.id == 1001 } }
        assertTrue(opened.any { it.id == 1001 })
    }

    @Test
    fun similarBooksScreenListsThem() {
        compose.setContent {
            LibraryTheme(darkTheme = false) {
                // The app's host gives screens a bottom sheet navigator (the book menu opens in it).
                val sheet = BottomSheetNavigator(BottomSheetData(true, ScrimColors(Color.Black), RectangleShape, 0.dp, Color.White, Color.Black))
                // Screens expect this navigator through LocalBottomSheetNavigator.
                CompositionLocalProvider(LocalBottomSheetNavigator provides sheet) {
                    SimilarContentScreen(1001, "The Quiet Harbour", null).ThemeContent()
                }
            }
        }
        // Waits for one title and then checks the others, which are expected from the same load.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Night Ferry")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Salt and Stone")[0].assertExists()
        compose.onAllNodesWithText("The Little Lighthouse")[0].assertExists()
    }
}
