/*
 * Saves the screen orientation type under the ORIENTATION key as its name string, not the object.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("FunctionNaming")
private suspend fun MutablePreferences.setOrientation(type: EpubScreenOrientationType) {
    this[EpubStylesSettings.PreferencesKeys.ORIENTATION] = type.name
}
