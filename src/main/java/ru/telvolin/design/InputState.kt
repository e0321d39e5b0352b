/*
 * Lists the input states, each with a drawable and a label color. It picks the edit text
 * background for a given background type and maps a stored ordinal back to a state.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.input.R

enum class InputState constructor(
    @DrawableRes
    val drawableId: Int,
    @ColorRes
    val labelColor: Int
){
    SUCCESS(R.drawable.ic_mts_input_success, R.color.text_secondary),
    ERROR(R.drawable.ic_mts_input_error, R.color.text_negative),
    NONE(-1, R.color.text_secondary);

    @DrawableRes
    fun editTextBackground(backgroundType: InputBackgroundType): Int {
        // Only ERROR takes the error background; SUCCESS and NONE both use the normal one.
        return when (this) {
            ERROR -> backgroundType.errorBackgroundRes
            else -> backgroundType.backgroundRes
        }
    }

    companion object {
        /**
         * Creates InputState by its index in enum
         * @return instance of [InputState]
         */
        fun valueOf(value: Int): InputState {
            // An ordinal with no matching entry, such as 5, gives NONE.
            return values().find {
                it.ordinal == value
            } ?: NONE
        }
    }
}
