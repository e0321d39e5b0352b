/*
 * Runs SplashViewModel under Robolectric with a fake host input and a fake navigator, and checks
 * which screen or UI state each start-up case reaches. The input fetches settings and updates over
 * HTTPS from a ContentServer that the companion object starts once and shares across all tests.
 * The output records each navigation call as a short string. Each test builds the model and calls
 * await to pump the main looper until a route or a state shows up. It then asserts on the recorded
 * routes, the UI state or the server's hits.
 */
package ru.telvolin.books.splash

import android.net.Uri
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.entity.pojo.settings.StoreInfo
import ru.telvolin.books.splash.di.api.InputSplashApi
import ru.telvolin.books.splash.di.api.OutputSplashApi
import ru.telvolin.books.splash.di.api.SplashPollApi
import ru.telvolin.books.splash.ui.splash.SplashUiState
import ru.telvolin.books.splash.ui.splash.SplashViewModel
import stubs.server.content.ContentServer

/** The splash screen's start-up decisions, with settings and updates read from the content stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /** The host's splash input: api/settings and api/updates from the stand-in, the rest fixed per test. */
    private class Input(private val version: String, override val isFirstEnter: Boolean) : InputSplashApi {
        override val isChildMode = false
        override val storeInfo: StoreInfo? = null
        /**
         * Any exception from the request, such as a non-200 status or a bad body, becomes false
         * instead of being thrown.
         */
        override suspend fun updateSettings() = runCatching { get("/api/settings") }.isSuccess
        /**
         * Sends this input's version as the app-version header. "NOUPDATES" becomes "NO_UPDATES"
         * before valueOf, and a missing msg becomes an empty string. A missing type, or a name not
         * in UpdateDataType, throws.
         */
        override suspend fun checkUpdates(): UpdateData = get("/api/updates", version).let {
            UpdateData(it["msg"]?.asString.orEmpty(), UpdateData.UpdateDataType.valueOf(it["type"].asString.replace("NOUPDATES", "NO_UPDATES")))
        }
        /**
         * These fixed answers mean every run sees a warning needed, a user who is not logged in,
         * no deeplink and no book being read.
         */
        override suspend fun incrementAppOpenedCount() = Unit
        override fun setUserEntered() = Unit
        override suspend fun isNeedShowWarning() = true
        override suspend fun isUserLoggedIn() = false
        override fun updateStorages() = Unit
        override suspend fun getDeeplink(intentData: Uri?): Uri? = null
        override suspend fun getCurrentReadingBook(): CurrentReadingBook? = null
    }

    /**
     * Both feed routes record the same "feed", so tests cannot tell them apart. Calls that do not
     * navigate record nothing, and openDeepLink always reports false.
     */
    private class Output : OutputSplashApi {
        val opened = mutableListOf<String>()
        override fun goToMainFeed(isNeedOpenPlayerScreen: Boolean) { opened += "feed" }
        override fun goToMainFeedFirstEnter() { opened += "feed" }
        override fun goToChildFeedFirstEnter() { opened += "child" }
        override fun goToStore(storeInfo: StoreInfo?) { opened += "store" }
        override fun goToLogin(onResult: (Boolean) -> Unit) { opened += "login" }
        override fun goToImport(importUri: Uri?) { opened += "import" }
        override suspend fun goToMainReader(readingBook: CurrentReadingBook) { opened += "reader" }
        override fun goToMainOfflineList() { opened += "offline" }
        override suspend fun goToChildReader(readingBook: CurrentReadingBook) { opened += "childReader" }
        override fun goToChildOfflineList() { opened += "childOffline" }
        override fun openUserAgreement(title: String) = Unit
        override fun openPolicy(title: String) = Unit
        override fun openDeepLink(deepLink: Uri) = false
    }

    /**
     * The timer does nothing, so only the model's own coroutines move the flow forward.
     */
    private val poll = object : SplashPollApi {
        override fun startTimer() = Unit
    }

    /**
     * Passes false, false and null as the first three arguments; the import test passes true and a
     * content URI in their place.
     */
    private fun start(input: Input, output: Output) =
        SplashViewModel(false, false, null, input, output, ComposeClew(emptyList()), poll)

    /**
     * Tries up to 200 rounds. Each round advances the main looper's clock by 50 ms (up to 10 s in
     * all), checks the condition, then sleeps 10 ms of real time so the HTTPS calls off the main
     * thread can finish. A timeout returns silently, so callers assert again afterwards.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun currentVersionReturningUserGoesStraightToTheFeed() {
        val output = Output()
        start(Input("2.0.0", isFirstEnter = false), output)
        await { output.opened.isNotEmpty() }
        assertEquals(listOf("feed"), output.opened)
        // server.hits is keyed by request path, so this proves both endpoints were called at least
        // once.
        assertTrue(server.hits.containsKey("/api/settings") && server.hits.containsKey("/api/updates"))
    }

    @Test
    fun bookOpenedFromAnotherAppGoesToTheImport() {
        val output = Output()
        // The first flag is true and a content URI is given, which here routes to import instead
        // of the feed.
        SplashViewModel(true, false, "content://downloads/book.epub", Input("2.0.0", isFirstEnter = false), output, ComposeClew(emptyList()), poll)
        await { output.opened.isNotEmpty() }
        assertEquals(listOf("import"), output.opened)
    }

    @Test
    fun unsupportedVersionStopsAtTheUpdateWarning() {
        val output = Output()
        // With version "0.9.1" in the header, the server's update answer leaves the model on
        // Warning with no route taken.
        val model = start(Input("0.9.1", isFirstEnter = false), output)
        await { model.uiState.value is SplashUiState.Warning }
        assertTrue(model.uiState.value is SplashUiState.Warning)
        assertTrue(output.opened.isEmpty())
    }

    @Test
    fun settingsFailureShowsTheErrorWithoutOfflineButton() {
        // The pair is path to status, so settings answer 500. It is reset in finally because the
        // server is shared by every test in the class.
        server.failPath = "/api/settings" to 500
        try {
            val output = Output()
            val model = start(Input("2.0.0", isFirstEnter = false), output)
            await { model.uiState.value is SplashUiState.Error }
            assertEquals(false, (model.uiState.value as SplashUiState.Error).withOfflineBtn)
        } finally {
            server.failPath = null
        }
    }

    companion object {
        /**
         * Started once when the class loads and kept for all tests.
         */
        val server: ContentServer = ContentServer().start()

        /**
         * Adds the app-version header only when a version is given. Uses the server's SSL context
         * and a verifier that accepts any host name, so the request reaches the server's
         * certificate. A status other than 200 throws with the code and path. Otherwise it returns
         * the body's "data" object, and a body without one throws.
         */
        fun get(path: String, appVersion: String? = null): JsonObject {
            val connection = URL(server.baseUrl + path).openConnection() as HttpsURLConnection
            appVersion?.let { connection.setRequestProperty("app-version", it) }
            connection.sslSocketFactory = server.sslContext.socketFactory
            connection.hostnameVerifier = javax.net.ssl.HostnameVerifier { _, _ -> true }
            if (connection.responseCode != 200) error("${connection.responseCode} for $path")
            return connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject["data"].asJsonObject }
        }

        /**
         * Closes the shared server once all tests in the class have run.
         */
        @AfterClass
        @JvmStatic
        fun stop() = server.close()
    }
}
