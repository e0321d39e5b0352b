/*
 * Lists four button sizes, each pairing a dimension for icon and label width with one for corner
 * radius; valueOf maps an XML integer to a size by ordinal.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.button.R

/**
 * Размер кнопки
 */
enum class IconButtonSize(@DimenRes val size: Int, @DimenRes val cornerRadius: Int) {
    SMALL(R.dimen.mts_icon_button_size_small, R.dimen.mts_icon_button_corner_radius_small),
    MEDIUM(R.dimen.mts_icon_button_size_medium, R.dimen.mts_icon_button_corner_radius_medium),
    LARGE(R.dimen.mts_icon_button_size_large, R.dimen.mts_icon_button_corner_radius_large),
    EXTRA_LARGE(R.dimen.mts_icon_button_size_extra_large, R.dimen.mts_icon_button_corner_radius_extra_large);

    companion object {
        fun valueOf(value: Int): IconButtonSize {
            // Matches by declaration order; an out-of-range value such as 7 falls back to SMALL.
            return values().find { it.ordinal == value } ?: SMALL
        }
    }
}
