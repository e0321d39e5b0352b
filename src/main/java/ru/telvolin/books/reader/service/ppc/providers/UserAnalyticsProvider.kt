package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

/**
 * Класс для передачи событий по аналитике
 * */
class UserAnalyticsProvider : UserAnalyticsObserveProvider {
    /**
     * Приватный мутабельный поток событий для отправки обновлений.
     */
    private val privateState =
        MutableSharedFlow<UserAnalyticsEvent>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )

    /**
     * Публичный иммутабельный поток событий для получения обновлений
     */
    override val state = privateState.asSharedFlow()
}
