/*
 * Holds either an arbitrary raw value or a string resource id as one sealed type.
 */
package ru.telvolin.books.ui.compose.utils

import androidx.annotation.StringRes

sealed class ResourceTextTypeUi {
    class Raw(val arg: Any) : ResourceTextTypeUi()
    class ResourceUi(@StringRes val arg: Int) : ResourceTextTypeUi()
}
