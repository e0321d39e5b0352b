/*
 * Keeps app-level state in a Prefs store under the "APP_SETTINGS" namespace. This covers a
 * first-entry flag, a client id, an entrance counter and the stored version code and name. Some
 * getters also write. Reading mClientId creates and saves an id the first time, and every read of
 * entranceCounter increments it and saves the result.
 */
package ru.telvolin.books.settings

import kotlin.math.pow

class AppSettings(private val pref: Prefs) {

    @Deprecated("its must be using only in migration")
    fun clearSettings() {
        pref.remove(PREF_SETTINGS)
    }

    val isFirstEnter: Boolean
        get() = pref.getBoolean(PREF_FIRST_ENTER, true)

    fun setUserEntered() {
        pref.save(PREF_FIRST_ENTER, false)
    }

    val mClientId: String
        get() {
            val id = pref.getString(PREF_M_CLIENT_ID, "")
            // A missing or blank id is replaced by a new one, which is saved, so later reads
            // return the same value.
            return id.ifBlank {
                val newId = generateMClientId()
                pref.save(PREF_M_CLIENT_ID, newId)
                newId
            }
        }

    private fun generateMClientId(): String {
        // The first part is a random whole number below 10^10, and the second is the current time
        // in whole seconds. They are joined with no separator, so 42 and 1000 give "421000".
        val first = kotlin.math.truncate(Math.random() * 10.0.pow(10.0)).toLong()
        val second = kotlin.math.truncate(System.currentTimeMillis() / 1000.0).toInt()
        return "$first$second"
    }

    // UPGRADE

    var entranceCounter: Int
        /**
         * Only resetEntranceCounter uses this setter.
         */
        private set(count) {
            pref.save(PREF_TIMES_TO_SHOW_UPDATE, count)
        }
        get() {
            // Each read counts: a stored 2 returns 3 and saves 3, so reading the value anywhere
            // advances it.
            val times = pref.getInt(PREF_TIMES_TO_SHOW_UPDATE, 0) + 1
            pref.save(PREF_TIMES_TO_SHOW_UPDATE, times)
            return times
        }

    /**
     * Reads as -1 until a version code is saved.
     */
    var appVersionCode: Int
        get() = pref.getInt(PREF_APP_VERSION_CODE, -1)
        set(value) {
            pref.save(PREF_APP_VERSION_CODE, value)
        }

    var appVersionName: String?
        get() = pref.getString(PREF_APP_VERSION_NAME, "")
        set(value) {
            // A null is ignored and leaves the previous name in place.
            if (value != null) {
                pref.save(PREF_APP_VERSION_NAME, value)
            }
        }

    fun resetEntranceCounter() {
        // After a reset, the next read of entranceCounter returns 1.
        entranceCounter = 0
    }
    // UPGRADE END

    init {
        pref.init("APP_SETTINGS")
    }

    companion object {
        private const val PREF_APP_VERSION_NAME = "APP_VERSION_NAME"
        private const val PREF_APP_VERSION_CODE = "APP_VERSION_CODE"
        private const val PREF_TIMES_TO_SHOW_UPDATE = "TIMES_TO_SHOW_UPDATE"
        private const val PREF_SETTINGS = "PREF_SETTINGS"
        private const val PREF_M_CLIENT_ID = "APP_M_CLIENT_ID"
        private const val PREF_FIRST_ENTER = "PREF_FIRST_ENTER"
    }
}
