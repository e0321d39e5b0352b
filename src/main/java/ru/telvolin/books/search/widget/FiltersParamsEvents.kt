/*
 * Click callbacks for each row of the search filter list.
 */
package ru.telvolin.books.search.widget

interface FiltersParamsEvents {
    fun onGenreFilterClick()

    fun onPublisherFilterClick()

    fun onYearFilterClick()

    fun onLanguageFilterClick()
}
