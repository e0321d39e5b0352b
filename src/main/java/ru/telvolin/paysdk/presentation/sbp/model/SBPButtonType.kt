/*
 * Lists the round buttons of the SBP flow. Each one pairs a label string resource with an icon
 * drawable, for showing the SBP pay fragment or repeating the last action.
 */
package ru.telvolin.paysdk.presentation.sbp.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.telvolin.paysdk.R

internal enum class SBPButtonType(
    @StringRes val stringRes: Int,
    @DrawableRes val drawableRes: Int
) {
    SHOW_SBP_PAY_FRAGMENT(
        R.string.pay_sdk_mts_pay_round_button_show_sbp_pay_fragment,
        R.drawable.pay_sdk_mts_pay_ic_list
    ),
    REPEAT_LAST_ACTION(
        R.string.pay_sdk_mts_pay_round_button_repeat_last_action,
        R.drawable.pay_sdk_mts_pay_ic_box_open
    ),

}
