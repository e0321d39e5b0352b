package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Коммуникационный класс для передачи событий о старте открытия книги из некоторой страницы
 * */
internal class StartPositionProvider : StartPositionEventProvider, StartPositionObserveProvider {
    /**
     * Приватный мутабельный поток событий для отправки обновлений.
     * По умолчанию хранит в себе последнее отправленное значение позиции старта
     * */
    private val privateState: MutableSharedFlow<Int> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )

    /** Публичный иммутабельный поток событий для получения обновлений */
    override val state: Flow<Int> = privateState.asSharedFlow()

    /** Отправка обновленного индекса старта */
    override suspend fun emit(pageCount: Int) {
        // Suspends only while a subscriber has not taken two values (one replay slot plus one
        // extra). With no subscribers it never suspends, and the value simply replaces the
        // replayed one.
        privateState.emit(pageCount)
    }
}
