package ru.telvolin.sso.utils

import android.os.Bundle
import okhttp3.Headers

/**
 * Response headers as a map; a repeated header keeps its last value.
 */
object HeaderUtils {
    fun toMap(headers: Headers): Map<String, String> =
        headers.toMap().mapValues { it.value.orEmpty() }
}

/**
 * Bundles for metric events.
 */
object BundleUtils {
    fun toBundle(map: Map<String, Any>): Bundle = Bundle().apply {
        map.forEach { (key, value) ->
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value.toString())
            }
        }
    }
}
