/*
 * Runs the push SDK under Robolectric against a local stub server. Each test gets a fresh server,
 * a synchronous test WorkManager and a new SDK whose host name points at the stub. Pushes go in as
 * Firebase message intents. The tests then check posted notifications, the activity a relayed tap
 * starts, and the callbacks, tokens and settings the server recorded. Token uploads run either
 * straight away or, with PushSdk.useRemoteWorker set, as TokensWorker jobs that the test driver
 * releases one at a time.
 */
package ru.telvolin.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.web.WebOverrideAssistant
import ru.telvolin.push.data.domain.workers.TokensWorker
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.data.model.PushHandler
import ru.telvolin.push.presentation.browser.SdkWebActivity
import ru.telvolin.push.presentation.relay.RelayActivity
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkLogger
import ru.telvolin.push.sdk.PushUrlHandler
import ru.telvolin.push.unc.presentation.UncActivity
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.unc.presentation.js.JsBridge
import ru.telvolin.push.unc.presentation.ui.main.UncContainer
import stubs.server.push.PushStubServer

/** A host app as the books app sets the SDK up (droid/utils/ums/PushSdkClientImpl). */
private class HostClient(override val context: Context) : PushSdkClient {
    /**
     * No test here sets this, so it stays null and any refreshFcmToken call ends in onError with
     * "No fcmToken".
     */
    var fcmToken: String? = null
    override val handlers: List<PushUrlHandler>? = null
    override val logger: PushSdkLogger? = null
    override val appName = "YOUR_APP_NAME"
    override val iconId = android.R.drawable.ic_dialog_info
    override val iconColor: Int? = null
    override fun provideAppTheme() = AppTheme.Light
    /**
     * Roaming is reported as off, and onSuccess runs synchronously before the call returns.
     */
    override fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) = onSuccess(false)
    override fun provideVideoPlayerIntent(): Intent? = null
    override fun handleLogout() = Unit
    override fun refreshFcmToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        fcmToken?.let(onSuccess) ?: onError("No fcmToken")
    /**
     * Both token providers answer synchronously. The id token is always ID_TOKEN, whatever id
     * token was last passed to onUserLogin.
     */
    override fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) = onSuccess("access")
    override fun provideIdToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) = onSuccess(ID_TOKEN)
}

/**
 * Two distinct id tokens. The refresh-race test expects the second one, sent on a later login, to
 * end up linked to the newest FCM token.
 */
private const val ID_TOKEN = "eyJhbGciOiJub25lIn0.eyJzdWIiOiJ1c2VyLTEifQ.sig"
private const val ID_TOKEN_2 = "eyJhbGciOiJub25lIn0.eyJzdWIiOiJ1c2VyLTIifQ.sig"

@RunWith(RobolectricTestRunner::class)
class PushSdkTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: PushStubServer
    private lateinit var sdk: PushSdk

    @Before
    fun setUp() {
        server = PushStubServer()
        // Once the test WorkManager is installed, WorkManager.getInstance(app) returns this
        // instance. Its jobs stay ENQUEUED until the test driver marks their constraints met, and
        // then they run on the calling thread. This is set up before PushSdk.create.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // The flag and the stub host name are both written before create, so the new SDK instance
        // is built with them already in place.
        PushSdk.isSettingsEnabled = true
        UncSettingsRepositoryImpl(app).writeSdkHostName(server.url)
        sdk = PushSdk.create(HostClient(app))
    }

    @After
    fun tearDown() {
        // useRemoteWorker is static and two tests set it to true, so it is reset here to stop it
        // carrying over into later tests in the same process.
        PushSdk.useRemoteWorker = false
        server.close()
    }

    /**
     * Polls the condition until it holds. Between checks it runs everything queued on the main
     * looper, so main-thread posts are delivered, then sleeps 20 ms so background threads can
     * progress. After 10 s, check throws IllegalStateException with a message naming what was
     * awaited.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Delivers a push as the app's messaging service does, taps its notification and returns what RelayActivity starts. */
    private fun deliverAndTap(messageId: String, url: String): Intent {
        // The payload keys are those of a data push. The server callbacks identify the message by
        // the "inform-id" value, which the await on callbacks further down matches against "id".
        val data = Bundle().apply {
            putString("message_id", messageId)
            putString("inform-id", "inform-$messageId")
            putString("title", "Новая книга $messageId")
            putString("text", "Читайте первыми")
            putString("url", url)
        }
        // The message must be routed to the SDK handler. The notification awaited next is expected
        // to appear only after this call.
        assertEquals(PushHandler.Sdk, sdk.definePushHandler(RemoteMessage(data).toIntent()))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Group summaries are skipped so that only the notification for this message id is picked,
        // matched by its title.
        val shown = { manager.allNotifications.firstOrNull { it.extras.getString("android.title") == "Новая книга $messageId" && !it.isGroupSummary } }
        await("notification $messageId") { shown() != null }
        val notification = shown()!!
        // The saved intent inside the notification's PendingIntent shows where a tap would go, and
        // it must target RelayActivity.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RelayActivity::class.java.name, tap.component?.className)

        // Launches the relay with the tap intent and waits until it finishes. By then exactly two
        // callbacks for this message's inform id must have reached the server. The first test
        // shows they carry the statuses "delivered" and then "open". The intent the relay started
        // is returned.
        val relay = Robolectric.buildActivity(RelayActivity::class.java, tap).setup()
        await("relay to finish") { relay.get().isFinishing }
        await("callbacks for $messageId") { server.callbacks.count { it.optString("id") == "inform-$messageId" } == 2 }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun pushIsShownAndItsTapOpensTheWebPageOrTheDeepLink() {
        // An https URL must open SdkWebActivity, passing the URL in the "url" extra. Once that
        // activity is set up, its web view must load the same URL.
        val web = deliverAndTap("m-1", "https://books.example/promo")
        assertEquals(SdkWebActivity::class.java.name, web.component?.className)
        assertEquals("https://books.example/promo", web.getStringExtra("url"))
        val page = Robolectric.buildActivity(SdkWebActivity::class.java, web).setup().get()
        val webView = shadowOf(page.findViewById<WebView>(R.id.sdk_web_view))
        await("page loaded") { webView.lastLoadedUrl == "https://books.example/promo" }
        // Only m-1 has been delivered at this point, so the server holds exactly its two
        // callbacks, in this order.
        assertEquals(listOf("delivered", "open"), server.callbacks.map { it.optString("status") })

        // A custom-scheme URL must instead become an ACTION_VIEW intent carrying that URI as its
        // data.
        val deepLink = deliverAndTap("m-2", "books://book/42")
        assertEquals(Intent.ACTION_VIEW, deepLink.action)
        assertEquals(Uri.parse("books://book/42"), deepLink.data)
    }

    @Test
    fun tokenReachesTheServerAndSettingsAreSaved() {
        // Login comes before the token. The upload must then store a record keyed by "fcm-1" that
        // holds ID_TOKEN and the platform "FCM". A single settings record must also arrive,
        // carrying the same push token with the system setting on.
        sdk.onUserLogin(ID_TOKEN)
        sdk.onNewFirebaseToken("fcm-1")

        await("token on server") { server.tokens["fcm-1"] != null }
        val saved = server.tokens.getValue("fcm-1")
        assertEquals(ID_TOKEN, saved.getString("id_token"))
        assertEquals("FCM", saved.getString("platform"))

        await("settings on server") { server.settings.isNotEmpty() }
        val settings = server.settings.single()
        assertEquals("fcm-1", settings.getString("push_token"))
        assertTrue(settings.getBoolean("system_setting_on"))
    }

    @Test
    fun tokensWorkerRunByWorkManagerSavesTheToken() {
        // With remote workers on, the upload must become a single job tagged with TokensWorker's
        // simple name. It stays ENQUEUED until the driver releases it, then must end SUCCEEDED
        // with the token stored on the server.
        PushSdk.useRemoteWorker = true
        sdk.onUserLogin(ID_TOKEN)
        sdk.onNewFirebaseToken("fcm-2")

        val workManager = WorkManager.getInstance(app)
        val tag = TokensWorker::class.java.simpleName
        await("tokens work enqueued") { workManager.getWorkInfosByTag(tag).get().isNotEmpty() }
        val work = workManager.getWorkInfosByTag(tag).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        await("worker done") { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        assertEquals(ID_TOKEN, server.tokens.getValue("fcm-2").getString("id_token"))
    }

    @Test
    fun tokenRefreshedWhileAnOlderUploadRunsIsTheOneTheNextLoginLinks() {
        // Two token refreshes enqueue two jobs. The newer job is run first and the older one after
        // it. A later login with ID_TOKEN_2 must then link that id token to "fcm-new", so the
        // older job finishing last must not change which token the login uses.
        PushSdk.useRemoteWorker = true
        sdk.onUserLogin(ID_TOKEN)
        val workManager = WorkManager.getInstance(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // works lists the ids of all jobs carrying the tag. run releases one job and waits until
        // it reaches a finished state.
        val works = { workManager.getWorkInfosByTag(TokensWorker::class.java.simpleName).get().map { it.id } }
        val run = { id: java.util.UUID ->
            driver.setAllConstraintsMet(id)
            await("worker done") { workManager.getWorkInfoById(id).get()!!.state.isFinished }
        }

        sdk.onNewFirebaseToken("fcm-old")
        await("old upload enqueued") { works().size == 1 }
        val old = works().single()
        sdk.onNewFirebaseToken("fcm-new")
        await("new upload enqueued") { works().size == 2 }
        // Jobs are picked by excluding ids already known, so nothing depends on the order
        // getWorkInfosByTag returns them in.
        val new = works().single { it != old }
        run(new)
        run(old)

        sdk.onUserLogin(ID_TOKEN_2)
        await("login upload enqueued") { works().size == 3 }
        run(works().single { it != old && it != new })
        assertEquals(ID_TOKEN_2, server.tokens.getValue("fcm-new").getString("id_token"))
    }

    @Test
    fun notificationCentreWithWebViewDisabledShowsTheNoticeAndCloses() {
        // The web-view-disabled flag is stored before the centre is opened. The centre must start
        // UncActivity, which finishes on its own and leaves a dialog showing the
        // unc_feature_not_available text.
        UncSettingsRepositoryImpl(app).writeWebViewDisabled(true)
        sdk.showNotificationCenter()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(UncActivity::class.java.name, open.component?.className)

        val centre = Robolectric.buildActivity(UncActivity::class.java, open).setup().get()
        await("centre closed") { centre.isFinishing }
        val notice = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.unc_feature_not_available), notice.text.toString())
    }

    @Test
    fun intentLinkOnAWebPageOpensOnlyBrowsableActivities() {
        val link = Uri.parse("intent://book/42#Intent;scheme=books;package=ru.example.reader;end")
        assertTrue(WebOverrideAssistant(null).shouldOverrideLoading(WebView(app), link))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("books://book/42"), started.data)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun notificationCentrePageGetsTheScriptBridge() {
        // A container built from the application context must already have the script bridge
        // registered on its web view under JsBridge.NAME.
        val webView = UncContainer(app).findViewById<WebView>(R.id.web_view)
        assertNotNull(shadowOf(webView).getJavascriptInterface(JsBridge.NAME))
    }
}
