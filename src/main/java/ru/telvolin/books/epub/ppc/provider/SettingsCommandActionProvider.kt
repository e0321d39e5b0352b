/*
 * Write side for settings commands. emit suspends, so call it from a coroutine.
 */
package ru.telvolin.books.epub.ppc.provider

interface SettingsCommandActionProvider {
    suspend fun emit(command: SettingCommand)
}
