/*
 * Lists the three sort orders: LOAD, NAME and LAST_OPENED.
 */
package ru.telvolin.books.entity.pojo

enum class UserSortOrder {
    LOAD, NAME, LAST_OPENED,
}
