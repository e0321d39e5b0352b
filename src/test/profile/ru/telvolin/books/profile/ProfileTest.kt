/*
 * Opens profile screens through ProfileTestApp's shared ComposeClew and checks what they show and
 * what they write back into Reader's settings. Each test first sets the Reader state it needs,
 * since Reader is one object shared across tests. Waits go through awaitThat and awaitText, which
 * advance the main looper's clock while polling.
 */
package ru.telvolin.books.profile

import android.text.format.Formatter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telvolin.books.profile.screens.adult.AdultScreen
import ru.telvolin.books.profile.screens.darkmode.DarkMode
import ru.telvolin.books.profile.screens.main.Profile

/** The profile's screens as the app opens them (ProfileComponent from the app's provider, on its clew), on the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApp::class, qualifiers = "w400dp-h2000dp")
class ProfileTest {

    private val compose = createAndroidComposeRule<AppCompatActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Every screen goes on the application's single clew, the same one its dependencies use.
     */
    private fun open(screen: ru.telvolin.books.compose.clew.base.ComposeScreen) =
        compose.open((RuntimeEnvironment.getApplication() as ProfileTestApp).dependencies.composeClew, screen)

    @Test
    fun profileShowsTheReadersInfoFromTheServer() {
        // Signed in, so the profile loads the reader's info from the server.
        Reader.signedIn.value = true
        open(Profile())
        compose.awaitText("Reader")
        compose.onNodeWithText("+7(999)000-00-00").assertExists()
    }

    @Test
    fun storageSheetShowsWhatTheDownloadsTake() {
        Reader.signedIn.value = true
        open(Profile())
        compose.onNodeWithText(text(R.string.profile_clear_cache)).performClick()
        // 3_145_728 is the books size getMediaSize returns in ProfileTestApp, formatted here with
        // the same platform Formatter and locale.
        compose.awaitText(Formatter.formatShortFileSize(RuntimeEnvironment.getApplication(), 3_145_728))
        compose.onNodeWithText(text(R.string.profile_clear_books)).assertExists()
    }

    @Test
    fun darkModeIsSwitchedOn() {
        open(DarkMode())
        compose.onNodeWithText(text(R.string.profile_dark_mode_enabled)).performClick()
        // changeDarkMode stores the mode in Reader.nightMode and also applies it to
        // AppCompatDelegate, which the next line checks.
        compose.awaitThat { Reader.nightMode == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun adultContentIsConfirmedWithTheSwitch() {
        Reader.adult.value = false
        open(AdultScreen())
        // onNode requires exactly one match, so the switch must be the only toggleable node.
        compose.onNode(isToggleable()).performClick()
        // The click reaches setAdultContent, which writes Reader.adult.
        compose.awaitThat { Reader.adult.value }
    }
}
