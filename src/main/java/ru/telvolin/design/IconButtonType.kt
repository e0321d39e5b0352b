/*
 * Lists six button types, each with a background color and a label text color resource; valueOf
 * maps an XML integer to a type by ordinal.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import ru.telvolin.design.button.R

/**
 * Тип кнопки
 */
enum class IconButtonType(@ColorRes val backgroundColorId: Int, @ColorRes val textColorId: Int) {
    PRIMARY(R.color.control_primary_active, R.color.text_primary),
    PRIMARY_ALTERNATIVE(R.color.control_secondary_active, R.color.text_primary),
    SECONDARY(R.color.control_tertiary_active, R.color.text_primary),
    SECONDARY_INVERTED(R.color.control_alternative, R.color.text_primary),
    /**
     * GHOST uses the platform transparent color, so it draws no fill.
     */
    GHOST(android.R.color.transparent, R.color.text_primary),
    BLUR(R.color.control_blur, R.color.greyscale_0);

    companion object {
        fun valueOf(value: Int): IconButtonType {
            // Any value outside 0 to 5 falls back to PRIMARY.
            return values().find { it.ordinal == value } ?: PRIMARY
        }
    }
}
