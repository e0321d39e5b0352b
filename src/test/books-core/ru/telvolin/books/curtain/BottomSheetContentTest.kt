/*
 * Renders the curtain's BottomSheetContent in the light library theme under Robolectric, with
 * fakes that log each navigation, analytics and click callback as a string. Tapping the comics
 * entry and then the sections header must give the analytics tap, the feed navigation, the
 * collapse and the header click, in exactly that order.
 */
package ru.telvolin.books.curtain

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@RunWith(RobolectricTestRunner::class)
class BottomSheetContentTest {

    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The outer rule runs before the compose rule, so the activity is registered before the
        // compose rule launches it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // The statement is returned unchanged; the rule only adds the registration.
        base
    }.around(compose)

    @Test
    fun tappingASectionOpensItsFeedAndCollapsesTheCurtain() {
        val events = mutableListOf<String>()
        compose.setContent {
            LibraryTheme(darkTheme = false) {
                BottomSheetContent(
                    state = false,
                    sheetHeight = 3000.dp,
                    isIndicatorVisible = false,
                    outputCurtainApi = object : OutputCurtainApi {
                        override fun navigateToFeed(curtainContentType: CurtainContentType) {
                            events += "feed $curtainContentType"
                        }
                    },
                    curtainAnalyticsApi = object : CurtainAnalyticsApi {
                        override fun onItemTapAnalytics(curtainContentType: CurtainContentType) {
                            events += "tap $curtainContentType"
                        }

                        override fun onOpenScreenAnalytics() = Unit
                    },
                    onHeaderClick = { events += "header" },
                    onElementClick = { events += "collapse" },
                )
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Nodes are found by the text of string resources read from the application context.
        compose.onNodeWithText(context.getString(R.string.curtain_comics)).performClick()
        compose.onNodeWithText(context.getString(R.string.curtain_sections)).performClick()

        // One tap on comics yields analytics, then feed navigation, then collapse; the sections
        // tap only reaches onHeaderClick.
        assertEquals(listOf("tap COMICS", "feed COMICS", "collapse", "header"), events)
    }
}
