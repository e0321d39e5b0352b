/*
 * Ties each banner background choice to a colour resource and decodes an integer into a choice.
 */
package ru.telvolin.design.models

import androidx.annotation.ColorRes
import ru.telvolin.design.banner.R

enum class BannerBackgroundState(@ColorRes val background: Int) {
    WHITE(R.color.background_primary_elevated),
    GREY(R.color.background_secondary),
    INVERTED(R.color.background_inverted);

    companion object {

        /**
         * @Return [BannerBackgroundState].
         * Значение [BannerBackgroundState.WHITE] используется по умолчанию, если получено недопустимое значение.
         */
        fun valueOf(value: Int): BannerBackgroundState {
            // Matches by ordinal, so 2 gives INVERTED while 3 or -1 falls back to WHITE;
            // reordering the entries changes what stored integers mean.
            return entries.find { bannerFontType ->
                bannerFontType.ordinal == value
            } ?: WHITE
        }
    }
}
