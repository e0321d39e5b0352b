package ru.telvolin.push.utils

import android.content.SharedPreferences
import androidx.annotation.Keep
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * SDK preferences: values of types SharedPreferences keeps go in directly (the `set`/`getOrNull`
 * extensions), any other object as Gson JSON under its key.
 */
@Keep
class PreferencesHelper @Inject constructor(
    val preferences: SharedPreferences,
) {

    private val gson = Gson()

    fun <T : Any> put(key: String, value: T, type: KClass<T>) {
        preferences.edit().putString(key, gson.toJson(value, type.java)).apply()
    }

    fun <T : Any> getFromJson(key: String, type: KClass<T>): T? =
        preferences.getString(key, null)?.let { json ->
            runCatching { gson.fromJson(json, type.javaObjectType) }
                .onFailure { Logging.e(it) }
                .getOrNull()
        }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun contains(key: String): Boolean = preferences.contains(key)
}
