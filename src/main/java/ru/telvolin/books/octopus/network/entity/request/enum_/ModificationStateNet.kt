/*
 * Modification states for requests, serialized by ModificationStateNetSerializer; unlike the
 * sort-order enums in this package, ids start at 0, which is NONE.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(ModificationStateNetSerializer::class)
enum class ModificationStateNet(override val id: Int) : EnumIntValue {
    /**
     * Отсутствие модификации
     */
    @Suppress("unused")
    NONE(0),

    /**
     * Была добавлена
     */
    ADDED(1),

    /**
     * Была изменена
     */
    UPDATED(2),

    /**
     * Была удалена
     */
    DELETED(3);
}
