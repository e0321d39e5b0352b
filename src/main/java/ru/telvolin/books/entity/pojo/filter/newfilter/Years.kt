/*
 * Holds an optional year range; each bound defaults to null.
 */
package ru.telvolin.books.entity.pojo.filter.newfilter

data class Years(
    val startYear: Int? = null,
    val finishYear: Int? = null
)
