/*
 * Pairs a drawable resource for a toolbar icon with its click handler.
 */
package ru.telvolin.books.reader.ui.widgets

import androidx.annotation.DrawableRes

data class ToolbarAction(@DrawableRes val drawableRes: Int, val onClick: () -> Unit)
