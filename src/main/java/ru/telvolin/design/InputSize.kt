package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.input.R

/**
 * Do not reorder or reassign as we relay on indexes
 */
enum class InputSize constructor(
    @DimenRes
    val inputHeight: Int
) {
    LARGE(R.dimen.mts_input_height_large),
    MEDIUM(R.dimen.mts_input_height_medium);

    companion object {
        /**
         * Creates InputSize by its index in enum
         * @return instance of [InputSize]
         */
        fun valueOf(value: Int): InputSize {
            // Any index that matches no ordinal, including a negative one, falls back to LARGE
            // instead of throwing.
            return values().find {
                it.ordinal == value
            } ?: LARGE
        }
    }
}
