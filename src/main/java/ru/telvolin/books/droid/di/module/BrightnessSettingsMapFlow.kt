/*
 * Exposes a settings-module brightness flow as a reader brightness flow; each collection collects
 * the source again, and BrightnessSettingsMapCollector converts every value on its way through.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.reader.entity.BrightnessSettings
import ru.telvolin.books.settings.BrightnessSettings as SettingsBrightnessSettings

class BrightnessSettingsMapFlow(
    private val source: Flow<SettingsBrightnessSettings>
) : Flow<BrightnessSettings> {

    override suspend fun collect(collector: FlowCollector<BrightnessSettings>) {
        source.collect(BrightnessSettingsMapCollector(collector))
    }

}
