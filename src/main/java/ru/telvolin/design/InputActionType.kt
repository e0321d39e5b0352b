/*
 * Pairs each input action with an icon and a description string, and maps an integer to an action
 * by ordinal.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.telvolin.design.input.R

enum class InputActionType(@DrawableRes val drawableId: Int, @StringRes val description: Int) {
    CALENDAR(R.drawable.ic_mts_input_calendar, R.string.input_button_calendar),
    CONTACTS(R.drawable.ic_mts_input_contacts, R.string.input_button_contacts),
    /**
     * NONE holds -1 for both ids instead of a resource.
     */
    NONE(-1, -1);

    companion object {
        fun valueOf(value: Int): InputActionType {
            // Unknown values give NONE.
            return values().find { it.ordinal == value } ?: NONE
        }
    }
}
