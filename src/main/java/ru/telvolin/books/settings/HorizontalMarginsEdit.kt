/*
 * Stores the chosen horizontal margins type as its name string under HORIZONTAL_MARGINS, so
 * reading it back means matching that name.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class HorizontalMarginsEdit(private val type: EpubHorizontalMarginsType) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[EpubStylesSettings.PreferencesKeys.HORIZONTAL_MARGINS] = type.name
    }
}
