package ru.telvolin.design

import androidx.annotation.DrawableRes
import ru.telvolin.design.input.R

/**
 * Do not reorder or reassign as we relay on indexes
 */
enum class InputTextType constructor(
    @DrawableRes
    val editButtonDrawableId: Int,
    val defaultCursorPosition: Int
) {
    TEXT(R.drawable.ic_mts_input_clear, 0),
    /**
     * PASSWORD is the only type that shows a password button instead of clear.
     */
    PASSWORD(R.drawable.ic_mts_input_password_show, 0),
    MONEY(R.drawable.ic_mts_input_clear, 0),
    DECIMAL(R.drawable.ic_mts_input_clear, 0),
    /**
     * PHONE_NUMBER places the cursor at 2 by default; every other type starts at 0.
     */
    PHONE_NUMBER(R.drawable.ic_mts_input_clear, 2),
    DATE(R.drawable.ic_mts_input_clear, 0);

    companion object {
        /**
         * Creates InputTextType by its index in enum
         * @return instance of [InputTextType]
         */
        fun valueOf(value: Int): InputTextType {
            // An unknown index falls back to TEXT.
            return InputTextType.values().find {
                it.ordinal == value
            } ?: TEXT
        }
    }
}
