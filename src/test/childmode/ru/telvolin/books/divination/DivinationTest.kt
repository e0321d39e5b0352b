/*
 * Opens DivinationScreen through KidsTestApp's dependencies and checks the flow end to end against
 * the local content server. The user picks a cover, types a question and presses Divine in the
 * dialog. The quotation shown must be the one for the book picked. With the Compose clock advanced
 * by hand, every wait moves it forward in 100 ms steps while awaitThat idles the looper. Exactly
 * one random-quotation request must reach the server.
 */
package ru.telvolin.books.divination

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.books.childmode.Kids
import ru.telvolin.books.childmode.KidsTestApp
import ru.telvolin.books.childmode.awaitThat
import ru.telvolin.books.childmode.open
import ru.telvolin.books.childmode.withTestActivity
import ru.telvolin.books.divination.screens.divination.DivinationScreen

/** Divination as the app opens it (DivinationComponent from the app's provider), on the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KidsTestApp::class)
class DivinationTest {

    /**
     * The activity is the AppCompatActivity that withTestActivity registers.
     */
    private val compose = createAndroidComposeRule<AppCompatActivity>()

    /**
     * The compose rule is chained inside the activity registration, so the activity is known
     * before the rule launches it.
     */
    @get:Rule
    val rules = withTestActivity(compose)

    /**
     * With auto-advance off, nothing recomposes unless the clock moves, so each check moves it 100
     * ms first.
     */
    private fun awaitText(text: String) = compose.awaitThat {
        compose.mainClock.advanceTimeBy(100)
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theQuestionIsAnsweredByAQuotationOfTheBookPicked() {
        // The wall of covers scrolls for ever: the clock moves only when the test moves it.
        compose.mainClock.autoAdvance = false
        compose.open(DivinationScreen())
        awaitText("Divination by books")
        // Clickable nodes below a node with CollectionInfo, that is, the covers in the scrolling
        // list. Index 1 is the second cover present in the semantics tree.
        val covers = hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo))
        compose.onAllNodes(covers)[1].performClick()
        // Waits for the question dialog's text field to appear.
        compose.awaitThat { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Will the boats come back?")
        // Moves the clock so the typed text is recomposed before it is checked.
        compose.mainClock.advanceTimeBy(100)
        compose.onNode(hasSetTextAction()).assertTextEquals("Will the boats come back?")
        // Matching the dialog ancestor picks the dialog's own Divine button.
        compose.onNode(hasText("Divine") and hasAnyAncestor(isDialog())).performClick()

        // The wall keeps scrolling, so which cover was under the finger varies: the quotation must be that book's.
        val quotations = mapOf("The Quiet Harbour" to "The sea keeps what it is given.", "Harbour Lights" to "Every light is a promise.")
        fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        // Passes only when one title and its own quotation are both shown; the wrong quotation
        // beside a title does not count.
        compose.awaitThat { compose.mainClock.advanceTimeBy(100); quotations.any { (title, quotation) -> shows(title) && shows(quotation) } }
        // The path's counter must be exactly one, so pressing Divine sends a single request.
        assertEquals(1, Kids.server.hits["/api/divinations/quotations/random"])
    }
}
