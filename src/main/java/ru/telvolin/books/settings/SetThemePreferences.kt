/*
 * Saves the theme under the THEME key as its name string, not the object.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("FunctionNaming")
private suspend fun MutablePreferences.setTheme(theme: EpubTheme) {
    this[EpubStylesSettings.PreferencesKeys.THEME] = theme.name
}
