/*
 * Writes the system-brightness flag as a Boolean under IS_SYSTEM_BRIGHTNESS_ENABLED, replacing any
 * earlier value, when invoked as a preferences edit.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SystemBrightnessEnabledEdit(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[EpubStylesSettings.PreferencesKeys.IS_SYSTEM_BRIGHTNESS_ENABLED] = enabled
    }
}
