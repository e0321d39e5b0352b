package ru.telvolin.books.octopus.entity.response.updates

/**
 * Модель, описывающая обновление приложения
 */
data class UpdateModelKmm(
    /**
     * Сообщение об обновлении
     */
    val message: String,

    /**
     * Тип обновления
     */
    val type: UpdateDataTypeKmm
)
