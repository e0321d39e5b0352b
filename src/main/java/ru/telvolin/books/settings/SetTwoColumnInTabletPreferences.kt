/*
 * Stores the enabled flag as a Boolean under the TWO_COLUMNS key, overwriting any earlier value.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("FunctionNaming")
private suspend fun MutablePreferences.setTwoColumnInTablet(enabled: Boolean) {
    this[EpubStylesSettings.PreferencesKeys.TWO_COLUMNS] = enabled
}
