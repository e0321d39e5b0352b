/*
 * One top genre with its feed items. Unlike the summary model, its imageUrl may be null and it
 * carries an extra integer theme.
 */
package ru.telvolin.books.octopus.entity.response.topgenres

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.feed.FeedItemModelKmm

data class TopGenreModelKmm(
    val topGenreId: Int,
    val theme: Int,
    val name: String,
    val description: String,
    val backgroundColor: String?,
    val imageUrl: ImageUrlModelKmm?,
    val items: List<FeedItemModelKmm>
)
