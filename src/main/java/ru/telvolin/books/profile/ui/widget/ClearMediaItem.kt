/*
 * Holds the display data for one clearable media row: icon, label, size text, empty flag and click
 * action.
 */
package ru.telvolin.books.profile.ui.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal class ClearMediaItem(
    @DrawableRes val drawableRes: Int,
    @StringRes val stringRes: Int,
    val sizeText: String,
    val isEmpty: Boolean,
    val onClick: () -> Unit
)
