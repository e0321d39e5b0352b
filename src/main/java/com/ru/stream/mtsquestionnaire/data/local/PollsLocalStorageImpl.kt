/*
 * Caches polls as a single JSON string in a private SharedPreferences file, using Gson for both
 * writing and reading.
 */
package com.ru.stream.mtsquestionnaire.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ru.stream.mtsquestionnaire.data.models.Poll

internal class PollsLocalStorageImpl(private val context: Context) : PollsLocalStorage {

    private val sharedPreferences =
        context.getSharedPreferences(
            "tnps_cache",
            Context.MODE_PRIVATE,
        )
    private val pollsTag = "polls"
    /**
     * The anonymous subclass keeps the generic List<Poll> type, so Gson builds Poll elements
     * instead of maps.
     */
    private val typeToken = object : TypeToken<List<Poll>>() {}

    override fun getPolls(): MutableList<Poll> {
        // Nothing saved yet gives an empty list.
        val pollsJson = sharedPreferences.getString(pollsTag, null) ?: return mutableListOf()
        // Malformed JSON falls back to an empty list, and so does a stored "null", because
        // fromJson returns null and toMutableList then throws.
        return try {
            val polls: MutableList<Poll>? =
                Gson().fromJson<List<Poll>>(pollsJson, typeToken.type).toMutableList()
            polls ?: mutableListOf()
        } catch (ignored: Exception) {
            mutableListOf()
        }
    }

    override fun cachePolls(polls: List<Poll>) {
        val pollsJson = Gson().toJson(polls)
        // commit writes to disk synchronously before returning.
        sharedPreferences.edit().putString(pollsTag, pollsJson).commit()
    }

    override fun removePolls() {
        // Clears every key in the tnps_cache file, not only polls, and writes asynchronously.
        sharedPreferences.edit().clear().apply()
    }
}
