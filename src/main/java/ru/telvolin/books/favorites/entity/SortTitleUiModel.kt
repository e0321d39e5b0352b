/*
 * Builds the caption for the favorites sort and filter button from up to four optional parts,
 * always in the same order: the without-fragments label, the filter label, the category, then the
 * sort name.
 */
package ru.telvolin.books.favorites.entity

import android.content.Context
import androidx.annotation.StringRes
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.R as UiR

/**
 * Saves sorting settings and provides the user with a string view of these settings to display in the UI
 */
internal class SortTitleUiModel(
    private val isWithoutFragment: Boolean = false,
    private val isFilter: Boolean = false,
    @StringRes private val categoryStringRes: Int? = null,
    @StringRes private val sortStringRes: Int? = null
) {
    fun convertToString(context: Context): String {
        val builder = StringBuilder()
        if (isWithoutFragment) {
            builder.append(context.getString(R.string.favorite_without_fragments))
            // The separator depends on what comes next: a comma and space before a category on the
            // same line, or a comma and line break when only a sort name follows.
            if (categoryStringRes != null) {
                builder.append(", ")
            } else if (sortStringRes != null) {
                builder.append(",\n")
            }
        }
        if (isFilter) {
            builder.append(context.getString(UiR.string.ui_accessibility_me))
            if (categoryStringRes != null) {
                builder.append(", ")
            } else if (sortStringRes != null) {
                builder.append(",\n")
            }
        }
        categoryStringRes?.let {
            builder.append(context.getString(it))
        }
        sortStringRes?.let {
            var sortTitle = context.getString(sortStringRes)
            // With a category before it, the sort name goes on a new line in lower case, so a
            // category "Books" and sort "By date" give "Books,\nby date".
            if (categoryStringRes != null) {
                builder.append(",\n")
                sortTitle = sortTitle.lowercase()
            }
            builder.append(sortTitle)
        }
        // The generic sort title is used only when all four parts are absent.
        if (categoryStringRes == null && sortStringRes == null && !isWithoutFragment && !isFilter) {
            builder.append(context.getString(UiR.string.sort_title))
        }
        return builder.toString()
    }
}
