/*
 * Defines the four sizes of the deprecated round button, each naming a dimension resource that
 * RoundButton turns into a pixel diameter when no explicit diameter is set.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.button.R

@Suppress("Deprecation")
@Deprecated(
    message = "Используйте IconButtonSize",
    replaceWith = ReplaceWith("IconButtonSize", "ru.telvolin.design.IconButtonSize")
)
public enum class RoundButtonSize {
    SMALL {
        override val diameter: Int
            get() = R.dimen.mts_round_button_diameter_small
    },
    MEDIUM {
        override val diameter: Int
            get() = R.dimen.mts_round_button_diameter_medium
    },

    LARGE {
        override val diameter: Int
            get() = R.dimen.mts_round_button_diameter_large
    },
    EXTRA_LARGE {
        override val diameter: Int
            get() = R.dimen.mts_round_button_diameter_extra_large
    };

    @get:DimenRes
    public abstract val diameter: Int

    public companion object {
        /**
         * Matches by ordinal, so the XML values must follow declaration order: 0 SMALL, 1 MEDIUM,
         * 2 LARGE, 3 EXTRA_LARGE; any other number gives SMALL.
         */
        public fun valueOf(value: Int): RoundButtonSize {
            return when (value) {
                SMALL.ordinal -> SMALL
                MEDIUM.ordinal -> MEDIUM
                LARGE.ordinal -> LARGE
                EXTRA_LARGE.ordinal -> EXTRA_LARGE
                else -> SMALL
            }
        }
    }
}
