package ru.telvolin.design.enums

import androidx.annotation.DimenRes
import ru.telvolin.design.banner.R

/**
 * Варианты закругления уголков
 */
enum class BannerType(
    /**
     * Значение радиуса закругления уголков
     */
    @DimenRes
    val radius: Int,
    ) {
    /**
     * Основной баннер с закругленными уголками
     */
    PRIMARY(R.dimen.mts_banner_default_corner_radius),

    /**
     * Цветной баннер с закругленными уголками
     */
    SECONDARY(R.dimen.mts_banner_default_corner_radius),

    /**
     * Может использоваться как для премиум цвета фона, так и для uno
     */
    TERTIARY(R.dimen.mts_banner_tertiary_corner_radius);

    /**
     * PRIMARY and SECONDARY share the default corner radius, and only TERTIARY uses a different
     * one.
     */
    companion object {

        /**
         * The number is the declaration index, and unknown values fall back to PRIMARY.
         */
        fun valueOf(value: Int): BannerType {
            return when (value) {
                PRIMARY.ordinal -> PRIMARY
                SECONDARY.ordinal -> SECONDARY
                TERTIARY.ordinal -> TERTIARY
                else -> PRIMARY
            }
        }
    }
}
