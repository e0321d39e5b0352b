package ru.telvolin.books.octopus.entity.request.enum_

/**
 * Тип сортировки книг
 *
 * @param id ид типа сортировки:
 *     1 - ACTIVITY - по активности
 *     2 - NAME - по названию книги
 *     3 - CREATED - по дате создания
 *     4 - RATING - по рейтингу книги
 */
enum class BookSortOrderKmm(val id: Int) {
    /**
     * Ids 1–4 are explicit, so they differ from ordinal, which starts at 0.
     */
    ACTIVITY(1),
    NAME(2),
    CREATED(3),
    RATING(4),
}
