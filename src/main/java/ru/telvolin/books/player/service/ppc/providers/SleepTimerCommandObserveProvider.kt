/*
 * Exposes sleep timer commands as a Flow for collectors.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface SleepTimerCommandObserveProvider {

    val event: Flow<SleepTimerCommand>
}
