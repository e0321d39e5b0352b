/*
 * Titled, described list of top-genre items; as a plain class, its instances compare by reference,
 * not by content.
 */
package ru.telvolin.books.octopus.entity.response.feed

import ru.telvolin.books.octopus.entity.response.topgenres.BaseTopGenreModelKmm

class TopGenreListModelKmm(val title: String,
                           val description: String,
                           val items: List<BaseTopGenreModelKmm>)
