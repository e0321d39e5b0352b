/*
 * Describes the actions revealed when a row is swiped: each variant carries a width, a background
 * color and a click callback, and adds an icon or an icon with a title from Android resources.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Описание действия бросающегося в глаза при свайпе строки.
 */
sealed class SwipeAction(
    open val width: Dp,
    open val color: Color,
    open val onClick: () -> Unit,
) {

    /**
     * Icon-only variant; being a data class, its equality also compares the onClick lambda.
     */
    data class IconAction(
        override val width: Dp,
        override val color: Color,
        override val onClick: () -> Unit,
        @DrawableRes val iconRes: Int
    ) : SwipeAction(width, color, onClick)

    /**
     * Variant whose stringRes supplies a title shown with the icon.
     */
    data class IconWithTitleAction(
        override val width: Dp,
        override val color: Color,
        override val onClick: () -> Unit,
        @DrawableRes val iconRes: Int,
        @StringRes val stringRes: Int
    ) : SwipeAction(width, color, onClick)

}
