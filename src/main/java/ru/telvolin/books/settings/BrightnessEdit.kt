/*
 * Writes the given brightness Float under the BRIGHTNESS key whenever it is invoked as an edit on
 * mutable preferences.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class BrightnessEdit(private val brightness: Float) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[EpubStylesSettings.PreferencesKeys.BRIGHTNESS] = brightness
    }
}
