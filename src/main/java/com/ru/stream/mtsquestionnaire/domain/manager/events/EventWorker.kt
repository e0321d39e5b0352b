package com.ru.stream.mtsquestionnaire.domain.manager.events

import android.os.Handler

/**
 * ## Рабочий, обменивающийся событиями
 */
interface EventWorker {
    /**
     * ## Функция проверки событий
     */
    fun checkEvents(params: Map<String, Any?> = emptyMap())

    /** ## Установка хэндлера сообщений */
    fun setHandler(handler: Handler)

    /** ## Регистрация разделяемых событий */
    fun shareEvents(events: MutableList<String>)
}
