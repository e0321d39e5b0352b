package ru.telvolin.waterbasesdk.storage

import android.content.SharedPreferences
import androidx.collection.LruCache
import kotlin.reflect.KClass

/**
 * Editor and Getter for local storage with cache.
 *
 * @property pref is SharedPreferences instance for saving and getting params from storage
 */
class WaterbaseStorage(private val pref: SharedPreferences) : IConfigGetter, IConfigSaver {

    /**
     * Holds at most five parsed values; an evicted key is parsed again from prefs.
     */
    private val cache = LruCache<String, Any>(5)
    private val castDelegate = CastDelegate()

    /**
     * Gets config parameter from cache, and if it empty or not exists gets and caches it from SharedPreferences.
     *
     * @param key is a config parameter key
     * @param clazz is a type of return
     * @throws CastParameterException if casting value from Config parameter error occurred.
     * @return value of config parameter casted to type of @clazz
     */
    @Suppress("TooGenericExceptionCaught")
    override fun <T : Any> get(key: String, clazz: KClass<T>): T? {
        // A cached value of another type throws instead of falling back to prefs, so reading one
        // key as two types fails on the second read.
        return getFromCache(key, clazz) ?: getFromPrefs(key, clazz)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(CastParameterException::class)
    private fun <T : Any> getFromCache(key: String, clazz: KClass<T>): T? {
        return cache[key]?.let {
            // The class must match exactly: a key cached as Int cannot be read as Long.
            if (it.javaClass == clazz.java) {
                it as T
            } else {
                throw CastParameterException()
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    @Throws(CastParameterException::class)
    private fun <T : Any> getFromPrefs(key: String, clazz: KClass<T>): T? {
        // An absent key returns null without caching; only successful casts are cached.
        return pref.getString(key, null)?.let { stringValue ->
            try {
                castDelegate.cast(stringValue, clazz).apply {
                    cache.put(key, this)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Every parse failure, including an unsupported type, is rethrown as
                // CastParameterException.
                throw CastParameterException()
            }
        }
    }

    /**
     * Saves passed configuration map to SharedPreferences
     *
     * @param config is a configuration map will be saved to the storage
     */
    override fun saveConfig(config: Map<String, String>) {
        with(pref.edit()) {
            // Clearing before the puts drops keys missing from config. The cache is emptied too,
            // so values are parsed again from the new config.
            clear()
            config.forEach { entry ->
                putString(entry.key, entry.value)
            }
            // apply() writes to disk asynchronously, but reads through pref see the new values at
            // once.
            apply()
            cache.evictAll()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAll(): Map<String, String> = pref.all as? Map<String, String> ?: emptyMap()
}
