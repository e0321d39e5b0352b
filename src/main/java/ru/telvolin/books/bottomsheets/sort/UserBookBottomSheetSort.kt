/*
 * Lists the user book sort options, each holding the string resource id shown for it.
 */
package ru.telvolin.books.bottomsheets.sort

import ru.telvolin.books.core.R

enum class UserBookBottomSheetSort(override val res: Int) : ResHolder {
    LOAD(R.string.core_sort_by_load),
    NAME(R.string.core_sort_by_alphabet),
    LAST_OPENED(R.string.core_sort_by_last_opened)
}
