package ru.telvolin.books.octopus.entity.response.updates

/**
 * Тип обновления приложения
 */
enum class UpdateDataTypeKmm {
    /**
     * Обновлений нет
     */
    NO_UPDATES,

    /**
     * Необязательное обновление приложения
     */
    OPTIONAL,

    /**
     * Обязательное обновление приложения
     */
    CRITICAL,

    /**
     * Неподдерживаемый тип обновления
     */
    UNSUPPORTED
}
