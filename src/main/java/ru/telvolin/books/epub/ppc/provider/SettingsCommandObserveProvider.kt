/*
 * Read side for settings commands, as a plain Flow of SettingCommand.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface SettingsCommandObserveProvider {
    val commandFlow: Flow<SettingCommand>
}
