package ru.telvolin.books.octopus.entity.request.enum_

/**
 * Тип сортировки авторов
 *
 * @param id ид типа сортировки:
 *     1 - UPDATED - дата последнего обновления
 *     2 - NAME - по имени автора
 */
enum class PersonSortOrderKmm(val id: Int) {
    /**
     * UPDATED is 1 here, while ModificationStateKmm.UPDATED is 2.
     */
    UPDATED(1),
    NAME(2),
}
