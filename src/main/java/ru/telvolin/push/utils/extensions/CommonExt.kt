/*
 * General helpers shared by the SDK: a logging coroutine handler, null-safe hashes, typed
 * SharedPreferences access, view visibility shortcuts, WebView setup (user-agent mark, night mode,
 * availability check) and round bitmap cropping. The preference set and getOrNull accept the same
 * five types and throw TypeNotSupportedException for any other.
 */
package ru.telvolin.push.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.telvolin.push.utils.Logging

/** Uncaught coroutine failures of the SDK are logged, never rethrown into the host app. */
val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable -> Logging.e(throwable) }

/** Thrown by the preference extensions for a type SharedPreferences cannot hold. */
class TypeNotSupportedException(type: KClass<*>) : IllegalArgumentException("Type ${type.simpleName} is not supported")

/**
 * A null string hashes to 0, like a null Uri below.
 */
fun String?.hash(): Int = this?.hashCode() ?: 0

/**
 * A Uri hashes the same as its string form.
 */
fun Uri?.hash(): Int = this?.toString().hash()

operator fun SharedPreferences.set(key: String, value: Any?) {
    val editor = edit()
    // A null value removes the key. An unsupported type throws before apply, so nothing is
    // written.
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw TypeNotSupportedException(value::class)
    }
    // apply() writes to disk asynchronously. The in-memory value is visible right away.
    editor.apply()
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> SharedPreferences.getOrNull(key: String, type: KClass<T>): T? {
    // The type is checked before the key, so an unsupported type throws even when nothing is
    // stored.
    val supported = type == String::class || type == Int::class || type == Long::class ||
        type == Boolean::class || type == Float::class
    if (!supported) throw TypeNotSupportedException(type)
    if (!contains(key)) return null
    // javaObjectType is used because Int::class.java is the primitive int, which never matches a
    // stored Integer. A value stored under a different type, such as a Long read as Int, gives
    // null instead of a ClassCastException.
    return all[key]?.takeIf { type.javaObjectType.isInstance(it) } as T?
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, unlike gone().
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun WebView.aboutBlank() {
    // The current load is stopped first, then the page is replaced with a blank one.
    stopLoading()
    loadUrl("about:blank")
}

/** Marks the SDK's web views in the user agent, so the web pages can tell them apart. */
fun WebSettings.modifyUserAgent() {
    // The check keeps repeated calls from appending the mark again.
    if (!userAgentString.orEmpty().contains(USER_AGENT_MARK)) {
        userAgentString = "${userAgentString.orEmpty()} $USER_AGENT_MARK"
    }
}

private const val USER_AGENT_MARK = "PushSdk"

/** Lets pages follow the app's night mode where the WebView supports it. */
fun WebSettings.defineNightModeSupport(context: Context) {
    val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    // Both the WebView feature and API 33 are required. On other devices the setting is left as it
    // is.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) && Build.VERSION.SDK_INT >= 33) {
        try {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, night)
        } catch (e: UnsupportedOperationException) {
            Logging.d("Algorithmic darkening is not supported by this WebView: ${e.message}")
        }
    }
}

/** A WebView package is installed and enabled. */
fun Context.isWebViewAvailable(): Boolean = runCatching {
    val info = WebViewCompat.getCurrentWebViewPackage(this)
    // A null package counts as available. Otherwise the package's enabled flag decides.
    info == null || packageManager.getApplicationInfo(info.packageName, 0).enabled
}.getOrElse { it !is PackageManager.NameNotFoundException }

/** The bitmap cut to a circle of its smaller side. */
fun Bitmap.getAsRounded(): Bitmap {
    val size = minOf(width, height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(this@getAsRounded, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    // The shader is not offset, so a non-square bitmap shows its top-left square. For example,
    // 200x100 gives a 100x100 circle of the left 100 px.
    Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
    return output
}
