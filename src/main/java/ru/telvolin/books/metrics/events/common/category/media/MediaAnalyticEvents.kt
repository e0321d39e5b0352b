package ru.telvolin.books.metrics.events.common.category.media

import ru.telvolin.books.metrics.events.AnalyticEvents

/**
 * In sendReadingTime and openArticle, startSessionTime with id forms the event context, so equal
 * arguments link both events to one session.
 */
interface MediaAnalyticEvents : AnalyticEvents {

    /**
     * Отправка ивента прогресса контента в процентах
     */
    fun sendProgressPercent(
        percent: String,
        name: String,
        id: Int
    )

    /**
     * Отправка ивента времени чтения контента
     */
    fun sendReadingTime(id: Int, name: String, seconds: Int, startSessionTime: Long)

    /**
     * Отправка ивента открытие статьи
     */
    fun openArticle(id: Int, name: String, startSessionTime: Long)
}
