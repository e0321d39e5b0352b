package ru.telvolin.books.droid

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.time.Duration
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.droid.screen.MainActivity
import ru.telvolin.books.entity.pojo.server.ServerHost
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.network.tls.TLSProvider
import stubs.server.baselibs.RemoteConfigServer
import stubs.server.content.ContentServer
import stubs.server.sso.SsoStubServer

/**
 * The host's part of the start: the stand-ins on 127.0.0.1, the device's trust in their certificate, the app's
 * server setting, and what a person sees and taps on the screen.
 */
object StartHost {
    lateinit var content: ContentServer
        private set
    private var remoteConfig: RemoteConfigServer? = null
    private val shots = File("target/start").apply { mkdirs() }
    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    /** Points the SSO SDK's login host setting at [sso], whose certificate the SDK trusts. */
    fun useSso(sso: SsoStubServer) {
        ServiceLocator.tlsProvider = object : TLSProvider {
            override fun getSSLSocketFactory(): SSLSocketFactory = sso.sslContext.socketFactory
            override fun getTrustManager(): X509TrustManager = sso.trustManager
            override fun isCertificateTrusted(certificate: X509Certificate) = certificate == sso.certificate
        }
        SDKSSOProvider.setCustomAuthUrl(sso.authority, "amserver", "oauth2", "authorize")
    }

    /**
     * Starts the stand-ins (inside the test, where Robolectric's TLS provider is in place), then the app on a device
     * whose CA store holds the stand-in's certificate (the app trusts the platform's roots besides its own), whose
     * remote-config SDK setting names its stand-in, which has an ANDROID_ID (Robolectric's has none; the test
     * classes load the app lazily for this) and is online; then points the app's server setting (as its settings screen stores a
     * typed host) at the content stand-in. The device's CA store also holds the [trusted] certificates of other stand-ins.
     */
    fun startApp(vararg trusted: X509Certificate): App {
        content = ContentServer().start()
        val config = RemoteConfigServer(0, dataFile = "stubs/data/remote-config.json").also { remoteConfig = it }
        val store = File(shots, "device-ca-${ProcessHandle.current().pid()}.p12")
        KeyStore.getInstance("PKCS12").apply {
            load(null)
            setCertificateEntry("stand-in", content.trustManager.acceptedIssuers.first())
            trusted.forEachIndexed { i, certificate -> setCertificateEntry("stand-in-$i", certificate) }
            store.outputStream().use { store(it, "device".toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", store.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "device")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("waterbase.baseUrl", config.baseUrl)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5ba7ed0e1c2f3a4b")
        return (RuntimeEnvironment.getApplication() as App).apply {
            // Online over Wi-Fi (Robolectric's default network has no capabilities).
            val connectivity = getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
                shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            })
            appComponent.settingsRepository.serverHost = ServerHost(content.baseUrl, ServerHost.Type.LOCAL)
        }
    }

    fun stop() {
        content.close()
        remoteConfig?.close()
    }

    /**
     * Starts MainActivity as the launcher does, shown in its window. Robolectric's setup() would run the main looper
     * until nothing is left to do, which never happens while the splash holds the first frame (it asks for the next
     * one each frame) or an animation runs; [await] runs it for given times instead, frames coming with the clock.
     */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().postCreate(null).resume()
        val activity = controller.get().also { controllers[it] = controller }
        ReflectionHelpers.setField(activity, "mDecor", activity.window.decorView)
        ReflectionHelpers.callInstanceMethod<Any>(activity, "makeVisible")
        return activity
    }

    /** The user leaves [activity]: it finishes, and the system pauses, stops and destroys it and removes its window. */
    fun leave(activity: Activity) {
        activity.finish()
        controllers.remove(activity)?.close()
    }

    /** Runs the main looper (and its clock) until [done] holds; the network answers on other threads meanwhile. */
    fun await(what: String, seconds: Int = 60, done: () -> Boolean) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what; on screen: ${texts()}; the stand-in answered ${content.hits}")
    }

    /** Lets a screen that has appeared load its content for [seconds]. */
    fun settle(seconds: Int = 3) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The screen on top of the app's navigation. */
    fun MainActivity.screen(): String = lastFlattenScreen(clew.state)?.javaClass?.simpleName ?: "-"

    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text }.filter { it.isNotBlank() }

    private fun viewTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup && view !is ViewRootForTest -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts on screen, in drawing order: Compose's semantics and plain views. */
    fun texts(): List<String> = roots().flatMap { root ->
        viewTexts(root) + composeRoots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.flatMap { it.texts() }
    }

    /** Taps the middle of the element showing [text], as a finger would. */
    fun click(text: String) {
        val (root, node) = roots().flatMap(::composeRoots)
            .flatMap { root -> nodes(root.semanticsOwner.unmergedRootSemanticsNode).map { root to it } }
            .firstOrNull { text in it.second.texts() } ?: return fail("no \"$text\" on screen: ${texts()}")
        val at = node.boundsInRoot.center
        val view = root as View
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Writes what the activity's window shows to target/start/[name].png, rendered as the device's hardware
     * renderer would (a software draw would repeat graphics layers recorded earlier).
     */
    fun screenshot(activity: Activity, name: String): File {
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        return File(shots, "$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
