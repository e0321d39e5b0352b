/*
 * Three sort options, each exposing through ResHolder the string resource used as its label.
 */
package ru.telvolin.books.bottomsheets.sort

import ru.telvolin.books.core.R

enum class QuotesBookBottomSheetSort(override val res: Int) : ResHolder {
    UPDATED(R.string.core_sort_by_created),
    COUNT(R.string.core_sort_by_quotes_count),
    NAME(R.string.core_sort_by_alphabet),
}
