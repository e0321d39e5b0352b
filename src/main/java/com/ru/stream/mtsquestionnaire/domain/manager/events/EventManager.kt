package com.ru.stream.mtsquestionnaire.domain.manager.events

/**
 * ## Менеджер событий
 */
interface EventManager {
    /** ## Инициализация менеджера */
    fun initialize(worker: EventWorker)

    /** ## Регистрация событий */
    fun registerEvent(event: String, params: Map<String, Any?>)
}
