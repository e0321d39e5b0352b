/*
 * Lists four sort keys without labels; unlike SearchSort it has NEW instead of DATE and has no
 * RATING or AUTHOR.
 */
package ru.telvolin.books.entity.pojo.search

enum class SearchSortOrder {
    STARS,
    TITLE,
    DEFAULT,
    NEW
}
