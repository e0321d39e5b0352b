/*
 * Maps each screen sector of a tooltip's target view to an arrow drawable and an arrow gravity.
 * JvmName fixes the Java class name as TooltipSectorKt.
 */
@file:JvmName("TooltipSectorKt")

package ru.telvolin.design

import android.view.Gravity
import androidx.annotation.DrawableRes
import ru.telvolin.design.TooltipSector.*
import ru.telvolin.design.tooltip.R

/**
 * Получает ресурс стрелки тултипа для текущего сектора.
 *
 * @return [DrawableRes]
 */
@DrawableRes
internal fun TooltipSector.getArrowRes() = when (this) {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT -> R.drawable.ic_tooltip_up_arrow
    // The central middle sectors share the down arrow with the bottom row, so getGravity also
    // gives them TOP.
    MIDDLE_TOP_CENTER,
    MIDDLE_MIDDLE_CENTER,
    MIDDLE_BOTTOM_CENTER -> R.drawable.ic_tooltip_down_arrow
    MIDDLE_TOP_LEFT,
    MIDDLE_MIDDLE_LEFT,
    MIDDLE_BOTTOM_LEFT -> R.drawable.ic_tooltip_left_arrow
    MIDDLE_TOP_RIGHT,
    MIDDLE_MIDDLE_RIGHT,
    MIDDLE_BOTTOM_RIGHT -> R.drawable.ic_tooltip_right_arrow
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT -> R.drawable.ic_tooltip_down_arrow
}

/**
 * Получает позицию текущей стрелки.
 *
 * @return [Int]
 */
internal fun TooltipSector.getGravity() = when (this) {
    // Gravity is the side opposite the arrow's direction: an up arrow gets BOTTOM, a down arrow
    // gets TOP, a left arrow gets RIGHT and a right arrow gets LEFT.
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT -> Gravity.BOTTOM
    MIDDLE_TOP_CENTER,
    MIDDLE_MIDDLE_CENTER,
    MIDDLE_BOTTOM_CENTER,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT -> Gravity.TOP
    MIDDLE_TOP_LEFT,
    MIDDLE_MIDDLE_LEFT,
    MIDDLE_BOTTOM_LEFT -> Gravity.RIGHT
    MIDDLE_TOP_RIGHT,
    MIDDLE_MIDDLE_RIGHT,
    MIDDLE_BOTTOM_RIGHT -> Gravity.LEFT
}
