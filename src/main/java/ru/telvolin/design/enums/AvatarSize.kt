/*
 * Resolves each avatar size to resource ids for its diameter, corner radius and text style, each
 * picked per constant in a getter. The companion valueOf turns an ordinal into a size and falls
 * back to EXTRA_SMALL. AvatarGender uses these constants to pick a placeholder drawable.
 */
package ru.telvolin.design.enums

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import ru.telvolin.design.avatar.R

/**
 * Допустимые значения размера аватара
 */
enum class AvatarSize {
    /**
     * Самый маленький аватар, шрифт C1
     */
    EXTRA_SMALL,

    /**
     * Маленький аватар, шрифт C1
     */
    SMALL,

    /**
     * Средний аватар, шрифт P4
     */
    MEDIUM,

    /**
     * Большой аватар, шрифт P3
     */
    LARGE;

    companion object {

        /**
         * Maps by ordinal, so 2 gives MEDIUM, while 7 or -1 give EXTRA_SMALL.
         */
        fun valueOf(value: Int): AvatarSize {
            return values().firstOrNull { value == it.ordinal } ?: EXTRA_SMALL
        }
    }

    /**
     * Returns a dimension resource id, not pixels, so callers must resolve it through Resources.
     */
    @get:DimenRes
    val diameter: Int
        get() = when (this) {
            EXTRA_SMALL -> R.dimen.mts_avatar_diameter_extra_small
            SMALL -> R.dimen.mts_avatar_diameter_small
            MEDIUM -> R.dimen.mts_avatar_diameter_medium
            LARGE -> R.dimen.mts_avatar_diameter_large
        }

    @get:DimenRes
    val cornerRadius: Int
        get() = when (this) {
            EXTRA_SMALL -> R.dimen.mts_avatar_corner_radius_extra_small
            SMALL -> R.dimen.mts_avatar_corner_radius_small
            MEDIUM -> R.dimen.mts_avatar_corner_radius_medium
            LARGE -> R.dimen.mts_avatar_corner_radius_large
        }

    @get:StyleRes
    val textStyle: Int
        get() = when (this) {
            // EXTRA_SMALL and SMALL share the C1 style, so they differ only in diameter and corner
            // radius.
            EXTRA_SMALL -> R.style.MTS_Typography2_C1_MediumCompact
            SMALL -> R.style.MTS_Typography2_C1_MediumCompact
            MEDIUM -> R.style.MTS_Typography2_P4_MediumCompact
            LARGE -> R.style.MTS_Typography2_P3_MediumCompact
        }
}
