/*
 * Presents a Preferences flow as a flow of EpubSettings. Collection is not shared: each collect
 * call collects upstream once, and every value goes through a new PrefsToEpubSettingsCollector.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionNaming")
public class PrefsToEpubSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val stylesSettings: EpubStylesSettings,
) : Flow<EpubSettings> {

    override suspend fun collect(collector: FlowCollector<EpubSettings>) {
        // Nothing here catches upstream errors or cancellation, so they reach the caller
        // unchanged.
        upstream.collect(
            collector = PrefsToEpubSettingsCollector(
                collector = collector,
                stylesSettings = stylesSettings,
            )
        )
    }
}
