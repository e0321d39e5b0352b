/*
 * Exposes app-wide preferences as typed properties backed by a Prefs store under the "COMMON_APP"
 * namespace. Every getter reads the store with a default, and every setter writes straight back,
 * so nothing is cached in memory. The init block runs during construction, which puts the store in
 * place before any caller can touch a property. The open counter can only be changed through its
 * increment and reset methods.
 */
package ru.telvolin.books.settings

import androidx.appcompat.app.AppCompatDelegate

class AppCommonSettings(private val commonPrefs: Prefs) {

    /**
     * Flags that default to true read as true until something stores false.
     */
    var isCurtainFirstOpen: Boolean
        get() = commonPrefs.getBoolean(PREF_CURTAIN_FIRST_OPEN, true)
        set(value) {
            commonPrefs.save(PREF_CURTAIN_FIRST_OPEN, value)
        }
    var isChildMode: Boolean
        get() = commonPrefs.getBoolean(PREF_CHILD_MODE, false)
        set(value) {
            commonPrefs.save(PREF_CHILD_MODE, value)
        }
    var isAdultContent: Boolean
        get() = commonPrefs.getBoolean(PREF_ADULT_IS_ALLOWED, true)
        set(value) {
            commonPrefs.save(PREF_ADULT_IS_ALLOWED, value)
        }
    var isPublisherDialogOpen: Boolean
        get() = commonPrefs.getBoolean(PREF_PUBLISHER_DIALOG_OPEN, true)
        set(value) {
            commonPrefs.save(PREF_PUBLISHER_DIALOG_OPEN, value)
        }
    var isPermissionDialogAllowed: Boolean
        get() = commonPrefs.getBoolean(PREF_PERMISSION_DIALOG_ALLOWED, true)
        set(value) {
            commonPrefs.save(PREF_PERMISSION_DIALOG_ALLOWED, value)
        }

    /**
     * When nothing is saved, the value follows AppCompatDelegate's current default night mode
     * rather than a fixed constant.
     */
    var nightModeState: Int
        get() = commonPrefs.getInt(PREF_COMMON_NIGHT_MODE, AppCompatDelegate.getDefaultNightMode())
        set(value) {
            commonPrefs.save(PREF_COMMON_NIGHT_MODE, value)
        }

    /**
     * Reads as an empty string until a value is saved.
     */
    var coinsNextChargeData: String
        get() = commonPrefs.getString(PREF_COINS_NEXT_CHARGE_DATA, "")
        set(value) {
            commonPrefs.save(PREF_COINS_NEXT_CHARGE_DATA, value)
        }

    /**
     * Reads as 0 until the first update is saved.
     */
    var lastOfflineUpdateTime: Long
        get() = commonPrefs.getLong(PREF_OFFLINE_LAST_UPDATE_TIMESTAMP, 0L)
        set(value) {
            commonPrefs.save(PREF_OFFLINE_LAST_UPDATE_TIMESTAMP, value)
        }

    /**
     * Read-only to callers and changed only by the two methods below.
     */
    val appOpenedCount: Int
        get() = commonPrefs.getInt(PREF_APP_OPENED_COUNT, 0)

    fun incrementAppOpenedCount() {
        val currentCount = appOpenedCount
        // At Int.MAX_VALUE the count stays put instead of wrapping to Int.MIN_VALUE.
        if (currentCount < Int.MAX_VALUE) {
            // Save new value only if it not exceed Int.MAX_VALUE
            commonPrefs.save(PREF_APP_OPENED_COUNT, currentCount + 1)
        }
    }

    fun resetAppOpenedCount() {
        // A reset stores 1 rather than 0, so the open in progress is counted.
        commonPrefs.save(PREF_APP_OPENED_COUNT, 1)
    }

    init {
        commonPrefs.init("COMMON_APP")
    }

    /**
     * These strings are the stored key names, so renaming one makes previously saved values
     * unreachable.
     */
    companion object {
        private const val PREF_CHILD_MODE = "CHILD_MODE"
        private const val PREF_COMMON_NIGHT_MODE = "NIGHT_MODE_STATE"
        private const val PREF_ADULT_IS_ALLOWED = "IS_ADULT_CONTENT"
        private const val PREF_PERMISSION_DIALOG_ALLOWED = "PERMISSION_DIALOG_ALLOWED"
        private const val PREF_COINS_NEXT_CHARGE_DATA = "COINS_NEXT_CHARGE_DATA"
        private const val PREF_OFFLINE_LAST_UPDATE_TIMESTAMP = "LAST_OFFLINE_UPDATE_TIMESTAMP"
        private const val PREF_PUBLISHER_DIALOG_OPEN = "PUBLISHER_DIALOG_OPEN"
        private const val PREF_CURTAIN_FIRST_OPEN = "IS_CURTAIN_FIRST_OPEN"

        private const val PREF_APP_OPENED_COUNT = "APP_OPENED_COUNT"
    }
}
