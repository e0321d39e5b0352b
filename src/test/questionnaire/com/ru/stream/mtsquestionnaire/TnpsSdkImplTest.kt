/*
 * Runs the questionnaire SDK under Robolectric against a local questionnaire server. The server's
 * base URL is passed in through the "tnps.base_url" system property, which is set before each test
 * and cleared after it. launchedPolls starts the SDK with app data, registers one event and
 * gathers every URL handed to the launch callback, waiting until one arrives or the time runs out.
 * The logged-in event must produce exactly one poll URL. An event with no poll, or an app id the
 * server rejects, must produce none.
 */
package com.ru.stream.mtsquestionnaire

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ru.stream.mtsquestionnaire.data_models.AppData
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.questionnaire.QuestionnaireServer

@RunWith(RobolectricTestRunner::class)
class TnpsSdkImplTest {

    private lateinit var server: QuestionnaireServer

    @Before
    fun setUp() {
        server = QuestionnaireServer().start()
        System.setProperty("tnps.base_url", server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("tnps.base_url")
        server.close()
    }

    @Test
    fun pollTiedToEventReachesLaunchPoll() {
        // The wait is generous because the collector returns as soon as the first URL arrives. The
        // negative tests always wait their full 2 s.
        val shown = launchedPolls(appData(APP_ID), LOGGED_IN_EVENT, waitMillis = 15_000)

        assertEquals(1, shown.size)
        // The expected URL is the server base, then the poll path, then a token equal to the
        // second AppData field, "client-1". The URL itself serves as the failure message.
        assertTrue(shown[0], shown[0].startsWith("${server.baseUrl}poll/tnps-logged-in?token=client-1"))
    }

    @Test
    fun eventWithoutPollShowsNone() {
        assertEquals(emptyList<String>(), launchedPolls(appData(APP_ID), LOGGED_OUT_EVENT, waitMillis = 2_000))
    }

    @Test
    fun serverErrorShowsNone() {
        assertEquals(emptyList<String>(), launchedPolls(appData("unknown-app"), LOGGED_IN_EVENT, waitMillis = 2_000))
    }

    private fun appData(appId: String) =
        AppData(appId, "client-1", "79990000000", null, "Android", "15", "1.0", false)

    private fun launchedPolls(appData: AppData, event: String, waitMillis: Long): List<String> {
        // The list is thread-safe because the callback is not guaranteed to run on the thread that
        // reads the list.
        val shown = CopyOnWriteArrayList<String>()
        val sdk = TnpsSdkImpl(ApplicationProvider.getApplicationContext(), trustManager = null)
        sdk.start(appData) { shown += it }
        sdk.registerEvent(event)
        val deadline = System.currentTimeMillis() + waitMillis
        // Each pass runs the main looper's queued work so that main-thread deliveries reach the
        // callback. The loop stops at the first URL, so the size check in the positive test only
        // covers URLs that arrived by then.
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return shown
    }

    /**
     * The app id and event ids are keys the stub server recognises; LOGGED_OUT_EVENT has no poll
     * tied to it.
     */
    private companion object {
        const val APP_ID = "showcase_bc9ac135-6303-4835-a506-ce8b502f33be"
        const val LOGGED_IN_EVENT = "event_e5136c72-14a6-4029-be63-85bef0a958c3"
        const val LOGGED_OUT_EVENT = "event_5e321b05-44a0-497a-8454-11983acf5055"
    }
}
