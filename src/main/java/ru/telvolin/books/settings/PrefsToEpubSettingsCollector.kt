/*
 * Turns a collector of EpubSettings into a collector of Preferences, so it can be handed directly
 * to a Preferences flow.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionNaming")
class PrefsToEpubSettingsCollector(
    private val collector: FlowCollector<EpubSettings>,
    private val stylesSettings: EpubStylesSettings,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Each incoming Preferences is mapped to one EpubSettings value through stylesSettings,
        // and that value is passed on at once.
        val epubSettings = stylesSettings.mapPrefsToEpubStyle(value)
        collector.emit(value = epubSettings)
    }
}
