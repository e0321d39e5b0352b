/*
 * Sort options for authors: each constant holds the string resource used as its radio label, and
 * its declaration order sets its radio index.
 */
package ru.telvolin.books.bottomsheets.sort

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import ru.telvolin.books.core.R

enum class AuthorBottomSheetSort(override val res: Int) : ResHolder {
    @SuppressLint("SupportAnnotationUsage")
    @StringRes
    UPDATED(R.string.core_sort_by_created),
    @SuppressLint("SupportAnnotationUsage")
    @StringRes
    NAME(R.string.core_sort_by_alphabet)
}
