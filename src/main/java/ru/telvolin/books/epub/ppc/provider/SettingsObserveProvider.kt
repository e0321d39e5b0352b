/*
 * Read side for EpubSettings, as a plain Flow rather than a StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.settings.EpubSettings

interface SettingsObserveProvider {
    val settingsFlow: Flow<EpubSettings>
}
