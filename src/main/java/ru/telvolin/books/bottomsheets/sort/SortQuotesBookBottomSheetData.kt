package ru.telvolin.books.bottomsheets.sort

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.QuotesBookSort

/**
 * Input for the quotes-book sort sheet: the currently selected sort and the callback that receives
 * the newly chosen one.
 */
data class SortQuotesBookBottomSheetData(
    val sortType: QuotesBookSort,
    val onCloseAndSortChanged: (QuotesBookSort) -> Unit,
) : TitleProvider
