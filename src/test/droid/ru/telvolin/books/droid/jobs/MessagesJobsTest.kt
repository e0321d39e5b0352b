package ru.telvolin.books.droid.jobs

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.security.KeyStore
import java.security.cert.X509Certificate
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.telvolin.books.droid.App
import ru.telvolin.books.droid.R
import ru.telvolin.books.droid.StartHost
import ru.telvolin.books.droid.StartHost.await
import ru.telvolin.books.droid.StartHost.click
import ru.telvolin.books.droid.StartHost.screen
import ru.telvolin.books.droid.StartHost.texts
import ru.telvolin.books.droid.screen.MainActivity
import stubs.server.sso.SsoStubServer

/**
 * The messages jobs from the start, each test class in its own app process: push notifications.
 * A user signs in through the SSO form first (the SSO stand-in beside the content stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
abstract class MessagesJobs {

    private lateinit var sso: SsoStubServer

    /** Taps [text] on a screen that has settled and been drawn: Compose lays its nodes out as it draws. */
    protected fun tap(activity: Activity, text: String) {
        StartHost.settle(1)
        seen(activity)
        click(text)
    }

    /** The texts of a screen that has been drawn. */
    protected fun seen(activity: Activity): List<String> {
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        return texts()
    }

    /** From the start (on a device that trusts [trusted] besides) to the profile of a user signed in through the SSO form. */
    protected fun startSignedIn(vararg trusted: X509Certificate): Pair<App, MainActivity> {
        val app = startApp(*trusted)
        val activity = StartHost.launch()
        await("the splash to end") { activity.screen() != "SplashScreen" }
        if (activity.screen() == "WelcomeScreen") {
            val startReading = app.getString(ru.telvolin.books.splash.R.string.welcome_login_start_read)
            await("the welcome screen") { startReading in texts() }
            tap(activity, startReading)
        }
        await("the tabs") { app.getString(R.string.navigation_tab_profile) in texts() }
        tap(activity, app.getString(R.string.navigation_tab_profile))
        await("the profile") { activity.screen() == "Profile" }
        tap(activity, app.getString(ru.telvolin.books.ui.R.string.enter_btn_text))
        signIn()
        val support = app.getString(ru.telvolin.books.profile.R.string.profile_support_online)
        await("the signed-in profile") { activity.screen() == "Profile" && support in seen(activity) }
        return app to activity
    }

    /** The SSO form's page is filled in at the SSO stand-in; its redirect comes back to the form's WebView. */
    private fun signIn() {
        var web: WebView? = null
        await("the SSO form") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl != null }?.also { web = it } != null }
        val authorize = Uri.parse(shadowOf(web).lastLoadedUrl)
        val form = FormBody.Builder().add("msisdn", "79161234567").add("password", "1234")
        authorize.queryParameterNames.forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        val request = Request.Builder().url("https://${sso.authority}/amserver/oauth2/authorize").post(form.build()).build()
        val redirect = OkHttpClient.Builder().sslSocketFactory(sso.sslContext.socketFactory, sso.trustManager).followRedirects(false)
            .build().newCall(request).execute().use { it.header("Location")!! }
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)
    }

    protected fun webViews(): List<WebView> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.mapNotNull { wm.getRootView(it) } }
        .flatMap { root -> generateSequence(listOf(root)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }.flatten() }
        .filterIsInstance<WebView>()

    /**
     * The start with the SSO stand-in besides (started inside the test, as StartHost starts its own): the SSO SDK's
     * login host setting names it, the backend trades sign-in codes there, the id-token check asks it, and the
     * device trusts its certificate.
     */
    private fun startApp(vararg trusted: X509Certificate): App {
        val app = StartHost.startApp(*trusted)
        sso = SsoStubServer().start()
        StartHost.content.sso = sso
        StartHost.useSso(sso)
        System.setProperty("idtokensdk.validateUrl", "https://${sso.authority}/amserver/oauth2/idtokeninfo")
        val store = File(System.getProperty("javax.net.ssl.trustStore"))
        val password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray()
        KeyStore.getInstance("PKCS12").apply {
            store.inputStream().use { load(it, password) }
            setCertificateEntry("sso", sso.certificate)
            store.outputStream().use { store(it, password) }
        }
        return app
    }

    @After
    fun stop() {
        StartHost.stop()
        sso.close()
    }
}

class PushNotificationJobTest : MessagesJobs() {

    /**
     * FCM hands the messaging service of the manifest a new token (registered at the backend) and a push carrying a
     * deep link; the notification it shows opens the book card when tapped.
     */
    @Test
    fun pushNotificationOpensItsBookCard() {
        val (app, first) = startSignedIn()

        val fcm = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        @Suppress("UNCHECKED_CAST")
        fun deliver(intent: Intent) = Robolectric.buildService(Class.forName(fcm.serviceInfo.name) as Class<Service>,
            intent.setClassName(app, fcm.serviceInfo.name)).create().startCommand(0, 1)
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        await("the push token at the backend") { "fcm-token-1" in StartHost.content.pushTokens }
        first.finish()

        val link = "mtsbooks://book?id=1003&contentType=1"
        deliver(RemoteMessage(bundleOf("title" to "New on the shelf", "text" to "Salt and Stone", "url" to link)).toIntent())
        val manager = app.getSystemService(NotificationManager::class.java)
        await("the notification") { shown(manager) != null }
        val notification = shown(manager)!!
        assertEquals("Salt and Stone", shadowOf(notification).contentText)
        assertNotNull("its channel exists", manager.getNotificationChannel(notification.channelId))

        // The tap starts the notification's activity, which hands the push's link on to the app.
        val tap = shadowOf(notification.contentIntent).savedIntent
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup()
        await("the link to be opened") { shadowOf(app).peekNextStartedActivity() != null }
        val view = shadowOf(app).nextStartedActivity
        assertEquals(link, view.dataString)
        val activity = StartHost.launch(view)
        await("the book card") { activity.screen() == "MultiCardScreen" }
        await("the book's title") { seen(activity).any { "Salt and Stone" in it } }
    }

    /** The push's own notification (not its group's summary). */
    private fun shown(manager: NotificationManager): Notification? = shadowOf(manager).allNotifications
        .firstOrNull { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 && shadowOf(it).contentTitle == "New on the shelf" }
}
