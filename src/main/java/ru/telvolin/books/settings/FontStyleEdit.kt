/*
 * Stores the chosen font style as its name string under FONT_STYLE, so reading it back means
 * matching that name.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class FontStyleEdit(private val fontStyle: EpubFontStyle) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[EpubStylesSettings.PreferencesKeys.FONT_STYLE] = fontStyle.name
    }
}
