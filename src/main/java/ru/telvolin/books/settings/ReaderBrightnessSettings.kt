/*
 * Stores the reader's brightness choices in a Preferences DataStore file and exposes them as a
 * flow of BrightnessSettings. settingsFlow reads the store, turns read errors into empty
 * preferences, fills missing keys with defaults and drops repeated equal values. Each of the two
 * suspend setters writes one key, and changed results then reach collectors of the flow.
 */
package ru.telvolin.books.settings

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import ru.telvolin.books.logger.Logger

public class ReaderBrightnessSettings(context: Context) {

    /**
     * If the file is corrupt, it is replaced with empty preferences, so later reads yield the
     * defaults.
     */
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() }
        ),
        produceFile = { context.preferencesDataStoreFile("reader_brightness_settings") }
    )

    public fun settingsFlow(): Flow<BrightnessSettings> {
        return dataStore
            .data
            .catch { exception ->
                Logger.debug("PREFS", "Error reading prefs: $exception")
                // After this fallback emission the flow completes instead of resubscribing to the
                // store.
                emit(emptyPreferences())
            }
            .map { prefs: Preferences -> mapPrefsToBrightnessSettings(prefs) }
            .distinctUntilChanged()
    }

    public suspend fun setIsSystemBrightnessEnabled(isEnabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[PreferencesKeys.IS_SYSTEM_BRIGHTNESS_ENABLED] = isEnabled
        }
    }

    public suspend fun setReaderBrightness(brightness: Float) {
        dataStore.edit { prefs ->
            prefs[PreferencesKeys.READER_BRIGHTNESS] = brightness
        }
    }

    /**
     * Missing keys fall back to defaults, so empty preferences map to BrightnessSettings(true,
     * 127.5f).
     */
    private fun mapPrefsToBrightnessSettings(prefs: Preferences): BrightnessSettings {
        return BrightnessSettings(
            isSystemBrightnessEnabled = prefs[PreferencesKeys.IS_SYSTEM_BRIGHTNESS_ENABLED]
                ?: true,
            brightness = prefs[PreferencesKeys.READER_BRIGHTNESS]
                ?: DEFAULT_BRIGHTNESS_VALUE
        )
    }

    /**
     * These key names are the stored identifiers, so renaming one leaves values saved under the
     * old name unread.
     */
    object PreferencesKeys {
        val IS_SYSTEM_BRIGHTNESS_ENABLED = booleanPreferencesKey("is_system_brightness_enabled")
        val READER_BRIGHTNESS = floatPreferencesKey("reader_brightness")
    }

    private companion object {
        /**
         * Used only when no brightness has been saved yet.
         */
        const val DEFAULT_BRIGHTNESS_VALUE = 127.5f
    }
}
