/*
 * Podcast sort options: each constant's string resource labels its radio item, and NEW, which is
 * declared first, takes index 0.
 */
package ru.telvolin.books.bottomsheets.sort

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import ru.telvolin.books.core.R

enum class PodcastBottomSheetSort(override val res: Int) : ResHolder {
    @SuppressLint("SupportAnnotationUsage")
    @StringRes
    NEW(R.string.core_sort_new),
    @SuppressLint("SupportAnnotationUsage")
    @StringRes
    OLD(R.string.core_sort_old)
}
