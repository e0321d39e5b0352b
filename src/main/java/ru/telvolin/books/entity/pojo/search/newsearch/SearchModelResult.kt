/*
 * Bundles a whole search response: a total count, a list of chips, mixed items of any kind and an
 * optional recommended pile.
 */
package ru.telvolin.books.entity.pojo.search.newsearch

import androidx.annotation.Keep
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.search.ChipSearchModel

@Keep
class SearchModelResult(
    val totalCount: Int,
    val chips: List<ChipSearchModel>,
    val items: List<SearchItemModelResult>,
    private val recommended: PileModel?,
)
