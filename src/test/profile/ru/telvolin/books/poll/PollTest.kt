/*
 * Checks that PollManager asks a QuestionnaireServer over plain HTTP for an event's poll and
 * reports its URL, and that PollScreen loads that URL into a WebView. The manager is given fixed
 * poll data for the test's app id. The server's base URL reaches the SDK through the tnps.base_url
 * system property, set when the server starts and cleared in tearDown. The test registers a
 * listener, resumes the manager and triggers the event, then pumps the main looper until a URL is
 * reported.
 */
package ru.telvolin.books.poll

import android.os.Looper
import android.webkit.WebView
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.books.profile.ProfileTestApp
import ru.telvolin.books.profile.awaitThat
import ru.telvolin.books.profile.open
import ru.telvolin.books.profile.withTestActivity
import stubs.server.questionnaire.QuestionnaireServer

/** The questionnaire's poll for an event, found by the app's PollManager on the questionnaire stand-in and shown in PollScreen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApp::class)
class PollTest {

    private val compose = createAndroidComposeRule<AppCompatActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    // Plain HTTP: the stand-in's certificate is issued for the SDK's own bundle, which the app's certificate manager replaces.
    private val server = QuestionnaireServer(https = false).start().also { System.setProperty("tnps.base_url", it.baseUrl) }

    @After
    fun tearDown() {
        System.clearProperty("tnps.base_url")
        server.close()
    }

    @Test
    fun pollOfTheEventOpensInThePollScreen() {
        val app = RuntimeEnvironment.getApplication() as ProfileTestApp
        // The poll data and the msisdn flow are fixed; the certificate manager is the
        // application's.
        val polls = PollManager(app, object : PollManagerApi {
            override suspend fun getPollData() = PollData(APP_ID, "client-1", "79990000000", "Android", "15", "1.0")
            override fun onMsisdnChanged() = flowOf<String?>("79990000000")
        }, app.dependencies.certificateManager)
        val shown = mutableListOf<String>()
        // Every URL the manager reports is appended to shown.
        runBlocking { polls.registerEvent { shown += it } }
        polls.onResume()
        polls.canShowPoll()
        polls.tryShowPoll(LOGGED_IN_EVENT)
        // Nothing is on screen yet: the main looper runs alone while the SDK asks the stand-in.
        repeat(500) {
            if (shown.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
        }
        assertTrue(shown.single(), shown.single().startsWith("${server.baseUrl}poll/tnps-logged-in"))

        // The reported URL is opened in PollScreen on the application's clew.
        compose.open(app.dependencies.composeClew, PollScreen(shown.single()))
        compose.awaitThat {
            val webView = generateSequence(listOf(compose.activity.window.decorView)) { views ->
                views.flatMap { (it as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<WebView>().firstOrNull()
            // Passes only when the WebView has loaded exactly that URL.
            webView != null && shadowOf(webView).lastLoadedUrl == shown.single()
        }
    }

    private companion object {
        const val APP_ID = "showcase_bc9ac135-6303-4835-a506-ce8b502f33be"
        const val LOGGED_IN_EVENT = "event_e5136c72-14a6-4029-be63-85bef0a958c3"
    }
}
