package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.SharedFlow
import ru.telvolin.books.player.entity.ContentData

/**
 * Replays the latest ContentData, and emits nothing until the first value is sent.
 */
interface AudioDataObserveProvider {

    /**
     * Наблюдатель за данными о текущем аудио
     */
    val state: SharedFlow<ContentData?>
}
