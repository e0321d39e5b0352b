/*
 * A list of top genre summaries, each a BaseTopGenreModelKmm, with a title and description.
 */
package ru.telvolin.books.octopus.entity.response.topgenres

data class TopGenresModelKmm(
    val items: List<BaseTopGenreModelKmm>,
    val title: String,
    val description: String,
)
