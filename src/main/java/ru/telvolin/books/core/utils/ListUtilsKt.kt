/*
 * Renders a list as its first item plus a localized count of the remaining items.
 */
package ru.telvolin.books.core.utils

import android.content.Context
import ru.telvolin.books.core.R

fun <T> List<T>.toAndMore(context: Context, itemToString: (T) -> String): String {
    return when {
        size == 1 -> itemToString(first())
        // For three items, the format gets the first item's text and 2.
        size > 1 -> context.getString(R.string.core_and_more_value, itemToString(first()), size - 1)
        else -> ""
    }
}
