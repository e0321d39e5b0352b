/*
 * Write side for EpubSettings values. emit suspends, so call it from a coroutine.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.settings.EpubSettings

interface SettingsEventProvider {
    suspend fun emit(state: EpubSettings)
}
