package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

/**
 * Класс для отслеживания событий по аналитике
 * */
interface UserAnalyticsObserveProvider {

    /** Аналитика пользователя */
    val state: Flow<UserAnalyticsEvent>
}
