package ru.telvolin.books.octopus.entity.request.enum_

/**
 * Тип сортировки подборок
 *
 * @param id ид типа сортировки:
 *     1 - ACTIVITY - по активности
 *     2 - NAME - по названию подборки
 */
enum class CompilationSortOrderKmm(val id: Int) {
    /**
     * ACTIVITY and NAME use the same ids as in BookSortOrderKmm.
     */
    ACTIVITY(1),
    NAME(2),
}
