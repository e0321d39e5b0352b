/*
 * Lists the three sort choices for the offline-book sheet, each with its label resource, mirroring
 * OfflineBookSortOrder one-to-one through the mappers in the offline sheet composable.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import androidx.annotation.StringRes
import ru.telvolin.books.bottomsheets.sort.ResHolder
import ru.telvolin.books.core.R

@Suppress("MagicNumber")
internal enum class OfflineBookBottomSheetSort(@StringRes override val res: Int) : ResHolder {
    ACTIVITY(R.string.core_sort_by_updated),
    RATING(R.string.core_sort_by_rating),
    NAME(R.string.core_sort_by_alphabet),
}
