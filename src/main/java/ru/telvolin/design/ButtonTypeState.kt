/*
 * Lists the visual variants of a button and maps each one to the color and drawable resources used
 * to paint it. Each getter returns a resource id, not a resolved color, so callers still have to
 * resolve it against a context. valueOf turns an integer, such as a stored ordinal, back into a
 * variant.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.button.R

enum class ButtonTypeState {

    PRIMARY,
    PRIMARY_ALTERNATIVE,
    SECONDARY,
    GHOST,
    SECONDARY_INVERTED,
    SECONDARY_NEGATIVE,
    SECONDARY_NEGATIVE_INVERTED,
    ALWAYS_WHITE,
    BLUR;

    @ColorRes
    fun getBackgroundColor(): Int {
        return when (this) {
            PRIMARY -> R.color.control_primary_active
            PRIMARY_ALTERNATIVE -> R.color.control_secondary_active
            // The negative variants share the background of their plain counterparts and differ
            // only in text and icon color.
            SECONDARY, SECONDARY_NEGATIVE -> R.color.control_tertiary_active
            SECONDARY_INVERTED, SECONDARY_NEGATIVE_INVERTED -> R.color.control_alternative
            ALWAYS_WHITE -> R.color.greyscale_0
            BLUR -> R.color.control_blur
            GHOST -> android.R.color.transparent
        }
    }

    @ColorRes
    fun getTextColor(): Int {
        // GHOST, SECONDARY and SECONDARY_INVERTED fall to the else branch and use the primary text
        // color.
        return when (this) {
            PRIMARY, BLUR -> R.color.greyscale_0
            PRIMARY_ALTERNATIVE -> R.color.text_inverted
            SECONDARY_NEGATIVE,  SECONDARY_NEGATIVE_INVERTED -> R.color.text_negative
            ALWAYS_WHITE -> R.color.greyscale_800
            else -> R.color.text_primary
        }
    }

    @ColorRes
    fun getIconColor(): Int {
        // Groups the variants as getTextColor does, except that ALWAYS_WHITE uses greyscale_900
        // rather than 800 and the negative variants use the accent color.
        return when (this) {
            PRIMARY, BLUR -> R.color.greyscale_0
            PRIMARY_ALTERNATIVE -> R.color.text_inverted
            SECONDARY_NEGATIVE, SECONDARY_NEGATIVE_INVERTED -> R.color.accent_negative
            ALWAYS_WHITE -> R.color.greyscale_900
            else -> R.color.icon_primary
        }
    }

    @DrawableRes
    fun getLoaderBackground(): Int {
        // Groups the variants as getIconColor does, so PRIMARY and BLUR share one spinner and
        // GHOST, SECONDARY and SECONDARY_INVERTED get the default one.
        return when (this) {
            PRIMARY, BLUR -> R.drawable.ic_mts_spinner_always_white_medium
            PRIMARY_ALTERNATIVE -> R.drawable.ic_mts_spinner_inverted_medium
            SECONDARY_NEGATIVE, SECONDARY_NEGATIVE_INVERTED -> R.drawable.ic_mts_spinner_negative_medium
            ALWAYS_WHITE -> R.drawable.ic_mts_spinner_always_black_medium
            else -> R.drawable.ic_mts_spinner_default_medium
        }
    }

    /**
     * Each branch compares against an ordinal, so reordering the entries changes which variant a
     * stored integer maps to; for example, 3 means GHOST only while GHOST stays fourth.
     */
    companion object {
        // Unknown ordinals fall back to PRIMARY
        fun valueOf(value: Int): ButtonTypeState = when (value) {
            PRIMARY.ordinal -> PRIMARY
            PRIMARY_ALTERNATIVE.ordinal -> PRIMARY_ALTERNATIVE
            SECONDARY.ordinal -> SECONDARY
            GHOST.ordinal -> GHOST
            SECONDARY_INVERTED.ordinal -> SECONDARY_INVERTED
            SECONDARY_NEGATIVE.ordinal -> SECONDARY_NEGATIVE
            SECONDARY_NEGATIVE_INVERTED.ordinal -> SECONDARY_NEGATIVE_INVERTED
            ALWAYS_WHITE.ordinal -> ALWAYS_WHITE
            BLUR.ordinal -> BLUR
            else -> PRIMARY
        }
    }
}
