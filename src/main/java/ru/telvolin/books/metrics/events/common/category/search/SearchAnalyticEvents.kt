/*
 * Declares the search analytics callbacks that screens invoke; the result callbacks take the hit
 * count, and two of them also take the filter state.
 */
package ru.telvolin.books.metrics.events.common.category.search

import ru.telvolin.books.metrics.events.AnalyticEvents

interface SearchAnalyticEvents : AnalyticEvents {

    fun onWordSearchSuccess(resultSize: Int, searchQuarry: String, isFiltered: Boolean)

    fun onParametersSearchSuccess(resultSize: Int, isFiltered: Boolean, paramaters: String)

    fun onUchebnikSearchSuccess(resultSize: Int, searchQuarry: String)

    fun onCategoryTap(name: String)

    fun onChipsClick(chipType: String)
}
