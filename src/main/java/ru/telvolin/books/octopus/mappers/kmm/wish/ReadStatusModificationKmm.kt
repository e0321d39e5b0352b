package ru.telvolin.books.octopus.mappers.kmm.wish

import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong

/**
 * Модификация статуса чтения
 */
interface ReadStatusModificationKmm {
    /**
     * Статус читателя
     */
    var readStatus: ReadStatusKmm

    /**
     * Время последнего изменения
     *
     * В unix секундах
     */
    var updateTime: Long

    /**
     * Оновить время последнего обновления до сейчас
     */
    fun refreshUpdateTime() {
        // Replaces updateTime with the current time in unix seconds; readStatus is left untouched.
        updateTime = getUnixTimestampLong()
    }
}
