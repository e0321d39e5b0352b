/*
 * Lists the input background styles, each with a normal, an error and an optional-state drawable;
 * valueOf picks one by ordinal.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import ru.telvolin.design.input.R

enum class InputBackgroundType(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val errorBackgroundRes: Int,
    @DrawableRes val optionalBackgroundRes: Int
) {
    PRIMARY(
        R.drawable.bg_mts_input,
        R.drawable.bg_mts_input_error,
        R.drawable.bg_mts_input_optional
    ),
    SECONDARY(
        R.drawable.bg_mts_input_elevated,
        R.drawable.bg_mts_input_elevated_error,
        R.drawable.bg_mts_input_elevated_optional
    );

    companion object {
        fun valueOf(value: Int): InputBackgroundType {
            // Only 0 and 1 match; any other value, such as -1, gives PRIMARY.
            return values().find { it.ordinal == value } ?: PRIMARY
        }
    }
}
