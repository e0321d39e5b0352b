package com.ru.stream.mtsquestionnaire.domain.manager.config

/**
 * Where a configuration fetch stands in [ConfigManagerImpl].
 */
internal enum class State {
    NOTRECEIVED,
    INPROGRESS,
    RECEIVED,
}
