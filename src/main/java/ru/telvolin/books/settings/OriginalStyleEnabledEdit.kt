/*
 * Writes the original-style flag as a Boolean under IS_ORIGINAL_STYLE_ENABLED, replacing any
 * earlier value, when invoked as a preferences edit.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class OriginalStyleEnabledEdit(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[EpubStylesSettings.PreferencesKeys.IS_ORIGINAL_STYLE_ENABLED] = enabled
    }
}
