/*
 * Maps a sort order and a flag to a SortTitleUiEntity that holds the title string resource and an
 * availability flag.
 */
package ru.telvolin.books.search.list.cover

import ru.telvolin.books.core.R
import ru.telvolin.books.entity.pojo.search.SearchSortOrder
import ru.telvolin.books.search.entity.SortTitleUiEntity

internal class SortTitleMapper {

    suspend operator fun invoke(
        order: SearchSortOrder,
        showClear: Boolean,
    ): SortTitleUiEntity {
        // TITLE selects the alphabet string and STARS the rating string. Any other order falls
        // back to the default string.
        val strRes = when (order) {
            SearchSortOrder.TITLE -> R.string.core_sort_by_alphabet
            SearchSortOrder.STARS -> R.string.core_sort_by_rating
            else -> R.string.core_sort_by_default
        }
        // isAvailable is copied from showClear, so (STARS, false) yields the rating string with
        // isAvailable set to false.
        return SortTitleUiEntity(
            isAvailable = showClear,
            sortStringRes = strRes,
        )
    }
}
