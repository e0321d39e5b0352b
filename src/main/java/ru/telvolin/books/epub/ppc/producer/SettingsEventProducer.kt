/*
 * Write-side contract for publishing new EpubSettings to observers.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.settings.EpubSettings

interface SettingsEventProducer {
    suspend fun emit(state: EpubSettings)
}
