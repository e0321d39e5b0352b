package ru.telvolin.books.octopus.mappers.kmm.wish

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong

/**
 * Модификация состояния в списке желаний
 */
interface WishStateModificationKmm {
    /**
     * Состояние изменения
     */
    var modificationState: ModificationStateKmm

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
        // Replaces updateTime with the current time in unix seconds; modificationState is left
        // untouched.
        updateTime = getUnixTimestampLong()
    }
}
