/*
 * Describes one toolbar icon button: its drawable, tint choice and click handler.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.annotation.DrawableRes

data class ToolbarAction(
    @DrawableRes
    val drawableRes: Int,
    val iconColor: ToolbarActionIconColor = ToolbarActionIconColor.PRIMARY,
    val onClick: () -> Unit,
)
