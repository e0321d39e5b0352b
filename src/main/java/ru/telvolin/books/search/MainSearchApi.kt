/*
 * Main-search callbacks for filters, top-genre taps and badge taps by id and title.
 */
package ru.telvolin.books.search

import ru.telvolin.books.entity.pojo.topgenre.TopGenreModel

interface MainSearchApi {
    fun onFiltersClick()
    fun onTopGenreClick(genreModel: TopGenreModel)
    fun onBadgeClick(id: Int, title: String)
}
