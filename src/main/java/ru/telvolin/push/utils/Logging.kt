package ru.telvolin.push.utils

import android.util.Log
import androidx.annotation.Keep
import ru.telvolin.push.sdk.PushSdk

/**
 * SDK log: every line goes to logcat under one tag and, when the host app gave a logger, to it too.
 */
@Keep
object Logging {

    private const val TAG = "PushSdk"

    fun d(message: String) {
        Log.d(TAG, message)
        PushSdk.client?.logger?.message(message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
        PushSdk.client?.logger?.error(message)
    }

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
        PushSdk.client?.logger?.error(throwable.toString())
    }
}

/** Hex form of an Int hash, as the web clients print it next to urls. */
fun Int.getHex(): String = hex
