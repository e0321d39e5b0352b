package ru.telvolin.books.octopus.entity.request.enum_

/**
 * Стандартный набор состояний данных.
 * Добавлен, обновлен, удален или без изменений.
 *
 * @property id ид состояния:
 *     0 - NONE - без изменений,
 *     1 - ADDED - добавлен,
 *     2 - UPDATED - обновлен,
 *     3 - DELETED - удален
 */
enum class ModificationStateKmm(val id: Int) {
    /**
     * Ids are explicit and start at 0, so reordering entries changes ordinal but not id.
     */
    NONE(0),
    ADDED(1),
    UPDATED(2),
    DELETED(3),
}
