/*
 * Writes the hyphenation flag as a Boolean under HYPHENS_TEXT_ENABLED, replacing any earlier
 * value, when invoked as a preferences edit.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class HyphensTextEnabledEdit(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[EpubStylesSettings.PreferencesKeys.HYPHENS_TEXT_ENABLED] = enabled
    }
}
