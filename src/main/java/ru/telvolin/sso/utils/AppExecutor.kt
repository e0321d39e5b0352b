package ru.telvolin.sso.utils

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.Response
import ru.telvolin.sso.logger.LogMessage

/**
 * The SDK's threads (one background pool, the main thread) and the small helpers shared by its
 * network and dialog code.
 */
object AppExecutor {

    private val background: ExecutorService by lazy { Executors.newCachedThreadPool() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun execute(action: () -> Unit) {
        background.execute(action)
    }

    fun runOnWorker(action: () -> Unit) = execute(action)

    fun runInBackground(action: () -> Unit) = execute(action)

    /**
     * Runs at once when already on the main thread.
     */
    fun executeOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    fun runOnMainThread(action: () -> Unit) = executeOnMain(action)

    /**
     * Headers sent with every request to the login server.
     */
    fun buildHeaders(clientId: String?): Map<String, String> = buildMap {
        clientId?.let { put("X-Client-Id", it) }
        put("X-SDK-Version", LogMessage.SDK_VERSION)
        put("X-Platform", "android")
    }

    fun createHeaders(clientId: String?): Map<String, String> = buildHeaders(clientId)

    /**
     * "code message" of a response, for logs.
     */
    fun describeResponse(response: Response): String = "${response.code} ${response.message}".trim()

    fun describe(response: Response): Any = describeResponse(response)

    fun isLargeScreen(activity: Activity): Boolean =
        activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    fun isLandscape(activity: Activity): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Width of the dialogs on large or landscape screens: 480 dp, at most the screen width.
     */
    fun dialogWidth(): Int {
        val metrics = Resources.getSystem().displayMetrics
        return minOf((DIALOG_WIDTH_DP * metrics.density).toInt(), metrics.widthPixels)
    }

    private const val DIALOG_WIDTH_DP = 480
}
