/*
 * Saves the text alignment type under the TEXT_ALIGNMENT key as its name string, not the object.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("FunctionNaming")
private suspend fun MutablePreferences.setTextAlign(type: EpubTextAlignmentType) {
    this[EpubStylesSettings.PreferencesKeys.TEXT_ALIGNMENT] = type.name
}
