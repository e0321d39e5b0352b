/*
 * Defines the four color styles of the deprecated round button, each naming a color resource that
 * RoundButton resolves and applies as the card background.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import ru.telvolin.design.button.R

@Suppress("Deprecation")
@Deprecated(
    message = "Используйте IconButtonType",
    replaceWith = ReplaceWith("IconButtonType", "ru.telvolin.design.IconButtonType")
)
public enum class RoundButtonType {
    PRIMARY {
        override val backgroundColor: Int
            get() = R.color.control_primary_active
    },

    SECONDARY {
        override val backgroundColor: Int
            get() = R.color.control_tertiary_active
    },

    SECONDARY_INVERTED {
        override val backgroundColor: Int
            get() = R.color.control_alternative
    },

    GHOST {
        // Uses the platform transparent color, so the card gets no background fill.
        override val backgroundColor: Int
            get() = android.R.color.transparent
    };

    @get:ColorRes
    public abstract val backgroundColor: Int

    public companion object {
        /**
         * Maps by ordinal, so the values are 0 PRIMARY, 1 SECONDARY, 2 SECONDARY_INVERTED and 3
         * GHOST; any other value falls back to PRIMARY.
         */
        public fun valueOf(value: Int): RoundButtonType = when (value) {
            PRIMARY.ordinal -> PRIMARY
            SECONDARY.ordinal -> SECONDARY
            SECONDARY_INVERTED.ordinal -> SECONDARY_INVERTED
            GHOST.ordinal -> GHOST
            else -> PRIMARY
        }
    }
}
