/*
 * Drives child mode screens in a Compose activity test: setting a PIN and entering child mode, the
 * child feed and a book card, and leaving with a wrong then the right PIN. A last test checks that
 * the signed-out screen draws its exit icon. State is arranged and checked through the Kids
 * object: its settings, events and kids mode. Screens are opened with compose.open and awaited
 * with awaitText and awaitThat. A tall screen qualifier applies to every test.
 */
package ru.telvolin.books.childmode

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.telvolin.books.childmode.screens.feed.ChildFeedScreen
import ru.telvolin.books.childmode.screens.settings.enter.ChildModeEnterScreen
import ru.telvolin.books.childmode.screens.settings.logout.ChildLogoutScreen
import ru.telvolin.books.childmode.widgets.BaseLogoutScreen
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/** Child mode as the app opens it (ChildComponent from the app's provider, screens on its clew), on the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KidsTestApp::class, qualifiers = "w400dp-h2000dp")
class ChildModeTest {

    private val compose = createAndroidComposeRule<AppCompatActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    /**
     * String resources, so the tests look for the same texts the screens show.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Asks Kids.kids for the current mode; null when the response has no data.
     */
    private fun isKidsModeOnServer() = runBlocking { Kids.kids.isKidsMode().data?.isKidsMode }

    @Test
    fun aPinIsSetThenChildModeIsEntered() {
        // No PIN stored and the mode off, so the enter screen leads to the PIN screen.
        Kids.settings.value = emptyMap()
        runBlocking { Kids.kids.setKidsMode(false) }
        compose.open(ChildModeEnterScreen())
        // Without a PIN the way in is the PIN screen.
        compose.onNodeWithText(text(R.string.child_mode_password_text)).performSemanticsAction(SemanticsActions.OnClick)
        compose.awaitText(text(R.string.password_title))
        compose.onNode(hasSetTextAction()).performTextInput("2468")
        compose.onNodeWithText(text(R.string.password_apply_btn)).performClick()
        // The PIN is expected to be saved under the PASSWORD key exactly as typed.
        compose.awaitThat { Kids.settings.value[ChildModeSettingsKey.PASSWORD] == "2468" }

        compose.onNodeWithText(text(R.string.go_to_child_mode)).performClick()
        // Entering shows up both as a "child mode" event and as kids mode on the server.
        compose.awaitThat { "child mode" in Kids.events }
        assertEquals(true, isKidsModeOnServer())
    }

    @Test
    fun childFeedShowsBooksForTheChildsAgeAndOpensTheirCard() {
        runBlocking { Kids.kids.setKidsMode(true) }
        compose.open(ChildFeedScreen())
        compose.awaitText("For the little ones")
        // The kids' collection also holds a 12+ book, which the feed for a 7-year-old leaves out.
        val cards = compose.onAllNodes(hasTestTag("HolderContentCardHorizontal isPlaceholder false"))
        // Exactly one real card: the tag with isPlaceholder false leaves out placeholders, and the
        // age rule leaves out the 12+ book.
        cards.assertCountEquals(1)
        // Clicks the first clickable child of the card, then waits for its description and title.
        cards[0].onChildren().filter(hasClickAction())[0].performClick()
        compose.awaitText("A bedtime story.")
        compose.awaitText("The Little Lighthouse")
    }

    @Test
    fun leavingNeedsTheRightPin() {
        Kids.settings.value = mapOf(ChildModeSettingsKey.PASSWORD to "1357")
        runBlocking { Kids.kids.setKidsMode(true) }
        // Cleared so that an earlier "left child mode" event cannot satisfy the wait below.
        Kids.events.clear()
        compose.open(ChildLogoutScreen())
        // A PIN differing only in its last digit must show the wrong-password text and keep the
        // mode on.
        compose.onNode(hasSetTextAction()).performTextInput("1358")
        compose.awaitText(text(R.string.child_mode_logout_wrong_password))
        assertEquals(true, isKidsModeOnServer())

        // Replacement rather than more input, so the field holds exactly 1357.
        compose.onNode(hasSetTextAction()).performTextReplacement("1357")
        compose.awaitThat { "left child mode" in Kids.events }
        assertEquals(false, isKidsModeOnServer())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signedOutScreenDrawsItsExitIcon() {
        compose.setContent { LibraryTheme(darkTheme = false) { BaseLogoutScreen({}, {}) } }
        // Bounds of the first clickable node, taken as the exit button.
        val exit = compose.onAllNodes(hasClickAction())[0].fetchSemanticsNode().boundsInWindow
        val decor = compose.activity.window.decorView
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // Draws the whole window on the UI thread into an ARGB_8888 bitmap of the decor view's
        // size.
        compose.runOnUiThread { decor.draw(Canvas(screen)) }
        // Every pixel inside the button's bounds; a single distinct colour would mean nothing was
        // drawn over the background.
        val pixels = (exit.left.toInt() until exit.right.toInt()).flatMap { x -> (exit.top.toInt() until exit.bottom.toInt()).map { y -> screen.getPixel(x, y) } }
        assertTrue("the exit button is blank", pixels.distinct().size > 1)
    }
}
