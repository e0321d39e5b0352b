/*
 * Models a year-filter dialog as either hidden or visible, with a Years value and lists of start
 * and finish years.
 */
package ru.telvolin.books.search.filters.year

import ru.telvolin.books.entity.pojo.filter.newfilter.Years

sealed class DialogYearState {
    /**
     * Keeps separate lists for the start and finish choices, so each can be a different range.
     */
    data class Visible(
        val years: Years,
        val finishYearsRange: List<Int>,
        val startYearsRange: List<Int>,
    ) : DialogYearState()

    object Hidden : DialogYearState()
}
