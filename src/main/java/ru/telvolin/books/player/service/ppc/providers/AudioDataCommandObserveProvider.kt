package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.SharedFlow

/**
 * Replays the latest command, and emits nothing before the first command arrives.
 */
interface AudioDataCommandObserveProvider {

    /**
     * Наблюдатель за данными о текущем аудио
     */
    val state: SharedFlow<StartCommand?>
}
