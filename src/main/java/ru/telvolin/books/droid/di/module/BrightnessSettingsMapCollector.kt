/*
 * Lets a collector of reader brightness settings receive brightness values from the settings
 * module, rebuilding each one from its two fields.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.reader.entity.BrightnessSettings
import ru.telvolin.books.settings.BrightnessSettings as SettingsBrightnessSettings

class BrightnessSettingsMapCollector(
    private val collector: FlowCollector<BrightnessSettings>
) : FlowCollector<SettingsBrightnessSettings> {

    /**
     * Suspends until the wrapped collector has handled the converted value, so downstream
     * backpressure reaches the source unchanged.
     */
    override suspend fun emit(value: SettingsBrightnessSettings) {
        collector.emit(
            BrightnessSettings(
                isSystemBrightnessEnabled = value.isSystemBrightnessEnabled,
                brightness = value.brightness
            )
        )
    }

}
