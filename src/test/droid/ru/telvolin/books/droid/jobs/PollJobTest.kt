package ru.telvolin.books.droid.jobs

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.droid.R
import ru.telvolin.books.droid.StartHost
import ru.telvolin.books.droid.StartHost.await
import ru.telvolin.books.droid.StartHost.screen
import ru.telvolin.books.droid.StartHost.texts
import stubs.server.questionnaire.QuestionnaireServer

/**
 * The questionnaire's poll from the start: on a signed-in user's third start the questionnaire SDK starts 30 s after
 * the splash, and the next time the feed opens it shows the stand-in's poll for signed-in users in PollScreen.
 */
class PollJobTest : MessagesJobs() {

    private val polls = QuestionnaireServer().start().also { System.setProperty("tnps.base_url", it.baseUrl) }

    @Test
    fun thirdSignedInStartShowsThePoll() {
        // Signing in counts this start anew as the first.
        val (app, first) = startSignedIn(polls.issuer)
        StartHost.leave(first)
        val profile = app.getString(R.string.navigation_tab_profile)
        val second = StartHost.launch()
        await("the second start's tabs") { second.screen() != "SplashScreen" && profile in texts() }
        StartHost.leave(second)
        val third = StartHost.launch()
        await("the third start's tabs") { third.screen() != "SplashScreen" && profile in texts() }
        // The timer counts in the app's background scope, on the host's clock: about 30 s pass here.
        await("the questionnaire SDK to start", seconds = 400) { polls.hits.containsKey(QuestionnaireServer.CONFIGURATION_PATH) }
        tap(third, profile)
        tap(third, app.getString(R.string.navigation_tab_feed))
        await("the poll") { third.screen() == "PollScreen" }

        // The poll's page, which PollScreen's WebView loads from the stand-in, asks the question.
        var page = ""
        await("the poll's page") { webViews().singleOrNull()?.let { shadowOf(it).lastLoadedUrl }?.also { page = it } != null }
        assertTrue(page, page.startsWith("${polls.baseUrl}poll/tnps-logged-in"))
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(polls.issuer).build()
        val html = OkHttpClient.Builder().sslSocketFactory(trust.sslSocketFactory(), trust.trustManager).build()
            .newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
        assertTrue(html, "How likely are you to recommend the library to a friend?" in html)
    }

    @After
    fun closePolls() {
        System.clearProperty("tnps.base_url")
        polls.close()
    }
}
