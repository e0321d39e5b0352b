/*
 * Wraps one SharedPreferences file with an in-memory map that remembers values read or written, so
 * repeated reads skip the store. init must run before any other call, because it creates the
 * preferences and the single editor that all writes share. Writes update the map and are then
 * applied through that editor, while reads check the map first and fall back to the store, caching
 * what they find. Objects are stored as the JSON of an entity that a PrefsMapper produces.
 */
package ru.telvolin.books.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.telvolin.books.logger.log
import ru.telvolin.books.settings.entities.PrefsEntity

class Prefs(private val context: Context) {

    private lateinit var preferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Keyed by preference key, it holds primitives, strings and mapped entities, but never the
     * outward types that getGson returns.
     */
    private val cacheValues = mutableMapOf<String, Any?>()

    /**
     * The editor is created once here and reused by every write, and each write calls apply
     * itself.
     */
    @SuppressLint("CommitPrefEdits")
    fun init(name: String, mode: Int = Context.MODE_PRIVATE) {
        preferences = getSharedPreferences(name, mode)
        editor = preferences.edit()
    }

    internal fun getSharedPreferences(name: String, mode: Int): SharedPreferences =
        context.getSharedPreferences(name, mode)

    fun save(key: String, value: Boolean) {
        cacheValues[key] = value
        editor.putBoolean(key, value).apply()
    }

    /**
     * With ignoreCache set, the cache keeps its old value for the key, so a later cached getString
     * can still return the earlier string.
     */
    fun save(key: String, value: String, ignoreCache: Boolean = false) {
        if (!ignoreCache) {
            cacheValues[key] = value
        }
        editor.putString(key, value).apply()
    }

    fun save(key: String, value: Int) {
        cacheValues[key] = value
        editor.putInt(key, value).apply()
    }

    fun save(key: String, value: Long) {
        cacheValues[key] = value
        editor.putLong(key, value).apply()
    }

    fun <T, P : PrefsEntity> saveGson(key: String, value: T, mapper: PrefsMapper<T, P>) {
        val entity = mapper.map(value)
        // The cache holds the entity rather than value, which matches what getGson reads back
        // before mapping it outward.
        cacheValues[key] = entity
        editor.putString(key, Gson().toJson(entity)).apply()
    }

    /**
     * If parsing fails, the stored key is removed and defValue is parsed as JSON instead, and if
     * that also fails the result is null.
     */
    fun <T : PrefsEntity, P> getGson(key: String, mapper: PrefsMapper<P, T>, defValue: String = ""): P? {
        return getCacheValueUnsafe(key) {
            try {
                Gson().fromJson(preferences.getString(key, defValue), mapper.internalClass)
            } catch (e: Exception) {
                remove(key)
                e.log()
                try {
                    Gson().fromJson(defValue, mapper.internalClass)
                } catch (e: Exception) {
                    null
                }
            }
        }?.let { mapper.map(it) }
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        // A cached value of another type fails the safe cast, so the value is read from the store
        // and replaces the cache entry.
        return cacheValues[key] as? Boolean ?: preferences.getBoolean(key, defValue).also {
            cacheValues[key] = it
        }
    }

    fun getString(key: String, defValue: String, ignoreCache: Boolean = false): String {
        val fromPrefs = { preferences.getString(key, defValue) ?: defValue }
        if (ignoreCache) {
            return fromPrefs.invoke()
        }
        return cacheValues[key] as? String ?: fromPrefs.invoke().also {
            cacheValues[key] = it
        }
    }

    fun getInt(key: String, defValue: Int): Int {
        return cacheValues[key] as? Int ?: preferences.getInt(key, defValue).also {
            cacheValues[key] = it
        }
    }

    fun getLong(key: String, defValue: Long): Long {
        return cacheValues[key] as? Long ?: preferences.getLong(key, defValue).also {
            cacheValues[key] = it
        }
    }

    fun remove(key: String) {
        cacheValues.remove(key)
        editor.remove(key).apply()
    }

    /**
     * Because the getters cache defaults, a key that was only read with a default also counts as
     * present.
     */
    fun contains(key: String): Boolean {
        return if (cacheValues.containsKey(key)) {
            true
        } else {
            preferences.contains(key)
        }
    }

    private fun <T> getCacheValueUnsafe(key: String, function: () -> T?): T? {
        return try {
            cacheValues[key] as T? ?: getFromPrefs(key, function)
        } catch (ignored: ClassCastException) {
            // todo cast
            getFromPrefs(key, function)
        }
    }

    /**
     * Only non-null results are cached, so a missing value is computed again on every call.
     */
    private fun <T> getFromPrefs(key: String, function: () -> T?): T? {
        return function.invoke()?.apply {
            cacheValues[key] = this
        }
    }

    companion object
}
