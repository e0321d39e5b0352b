/*
 * Stores the enabled flag under the IS_VOLUME_SCROLL_ENABLED key, replacing any value previously
 * held there.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("FunctionNaming")
private suspend fun MutablePreferences.setVolumeScrollEnabled(enabled: Boolean) {
    this[EpubStylesSettings.PreferencesKeys.IS_VOLUME_SCROLL_ENABLED] = enabled
}
