/*
 * Saves the progress type under the PROGRESS_TYPE key as its name string, not the object.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("FunctionNaming")
private suspend fun MutablePreferences.setProgressType(type: EpubProgressType) {
    this[EpubStylesSettings.PreferencesKeys.PROGRESS_TYPE] = type.name
}
