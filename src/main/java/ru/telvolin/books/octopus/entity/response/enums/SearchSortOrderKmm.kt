/*
 * Enumerates search sort orders with sparse integer ids.
 */
package ru.telvolin.books.octopus.entity.response.enums

enum class SearchSortOrderKmm(val id: Int) {
    STARS(1),

    TITLE(5),

    NEW(11),

    /**
     * DEFAULT is declared last, so its ordinal is 3 while its id is 0.
     */
    DEFAULT(0)
}
