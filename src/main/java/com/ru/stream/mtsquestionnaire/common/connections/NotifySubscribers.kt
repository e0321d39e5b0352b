package com.ru.stream.mtsquestionnaire.common.connections

/**
 * Lets a network callback notify the listeners its observer holds.
 */
interface NotifySubscribers {

    fun notifySubscribers()
}
