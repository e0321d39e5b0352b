/*
 * Saves the line spacing type under the LINE_SPACING key as its name string, not the object.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("FunctionNaming")
private suspend fun MutablePreferences.setLineSpacingType(type: EpubLineSpacingType) {
    this[EpubStylesSettings.PreferencesKeys.LINE_SPACING] = type.name
}
