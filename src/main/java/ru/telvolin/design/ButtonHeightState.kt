/*
 * Maps each button size to resource ids for height, corner radius, text style, icon padding,
 * loader size and text paddings. Button resolves these when its heightState changes. An integer
 * lookup converts ordinal XML attribute values into sizes.
 */
package ru.telvolin.design

import ru.telvolin.design.button.R

/**
 * Button height options.
 * Each of them defines height, corner radius, text style, paddings and loader size.
 */
enum class ButtonHeightState (
    val height: Int,
    val cornerRadius: Int,
    val textStyle: Int,
    val drawablePadding: Int,
    val loaderSize: Int,
    val textPadding: Int,
    val priceTextPadding: Int
) {
    /**
     * SMALL has its own radius, icon padding, loader size and a smaller typography style. MEDIUM
     * and LARGE share those four and differ only in height and the two text paddings.
     */
    SMALL(
        R.dimen.mts_button_min_height_small, R.dimen.mts_button_rounded_corner_radius_small,
        R.style.MTS_Typography2_C2_Bold_Uppercase, R.dimen.mts_button_drawable_padding_small,
        R.dimen.mts_button_loader_size_small, R.dimen.mts_button_text_padding_small,
        R.dimen.mts_button_price_text_padding_small,
    ),
    MEDIUM(
        R.dimen.mts_button_min_height_medium, R.dimen.mts_button_rounded_corner_radius,
        R.style.MTS_Typography2_C1_Bold_Uppercase, R.dimen.mts_button_drawable_padding,
        R.dimen.mts_button_loader_size, R.dimen.mts_button_text_padding_medium,
        R.dimen.mts_button_price_text_padding_medium,
    ),
    LARGE(
        R.dimen.mts_button_min_height_large, R.dimen.mts_button_rounded_corner_radius,
        R.style.MTS_Typography2_C1_Bold_Uppercase, R.dimen.mts_button_drawable_padding,
        R.dimen.mts_button_loader_size, R.dimen.mts_button_text_padding_large,
        R.dimen.mts_button_price_text_padding_large,
    );

    companion object {
        /**
         * Looks up by declaration order: 0 gives SMALL, 1 gives MEDIUM, 2 gives LARGE, and any
         * other value, such as -1 or 5, falls back to SMALL.
         */
        fun valueOf(value: Int): ButtonHeightState {
            return values().firstOrNull { it.ordinal == value } ?: SMALL
        }
    }
}
