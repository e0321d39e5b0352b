/*
 * Relays SettingCommand values from emit to commandFlow through a FlowType.LISTENER flow, the same
 * pattern RootMigrationProvider uses.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class SettingsCommandProvider : SettingsCommandActionProvider, SettingsCommandObserveProvider {

    private val privateState = flow<SettingCommand>(FlowType.LISTENER)
    override val commandFlow = privateState.observe()

    /**
     * UPDATE is the only command, so each emit acts as a bare signal.
     */
    override suspend fun emit(command: SettingCommand) {
        privateState.emit(command)
    }
}
