/*
 * Stores the current EpubSettings in a state flow that stays null until the first emit, so readers
 * must handle null before settings arrive.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.settings.EpubSettings

internal class SettingsProducer : SettingsObserveProducer, SettingsEventProducer {

    private val privateState: MutableStateFlow<EpubSettings?> = MutableStateFlow(null)
    override val settingsState: StateFlow<EpubSettings?> = privateState.asStateFlow()

    override suspend fun emit(state: EpubSettings) {
        privateState.emit(state)
    }
}
