/*
 * Read-side contract that exposes EpubSettings, which may be null, as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.settings.EpubSettings

interface SettingsObserveProducer {
    val settingsState: StateFlow<EpubSettings?>
}
