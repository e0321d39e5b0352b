/*
 * Lists the sort orders offered for books, each carrying the string resource used as its radio
 * label.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import ru.telvolin.books.bottomsheets.sort.ResHolder
import ru.telvolin.books.core.R

enum class BookBottomSheetSort(override val res: Int) : ResHolder {
    ACTIVITY(res = R.string.core_sort_by_updated),
    CREATED(res = R.string.core_sort_by_created),
    RATING(res = R.string.core_sort_by_rating),
    NAME(res = R.string.core_sort_by_alphabet)
}
