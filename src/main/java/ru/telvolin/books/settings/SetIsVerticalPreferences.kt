/*
 * Stores the vertical-layout flag as a Boolean under the IS_VERTICAL preferences key.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("FunctionNaming")
private suspend fun MutablePreferences.setIsVertical(isVertical: Boolean) {
    this[EpubStylesSettings.PreferencesKeys.IS_VERTICAL] = isVertical
}
