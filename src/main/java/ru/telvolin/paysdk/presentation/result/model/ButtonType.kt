/*
 * Lists the actions a result screen can offer, each tied to a label string and an icon drawable.
 */
package ru.telvolin.paysdk.presentation.result.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.telvolin.paysdk.R

/**
 * Both values are Android resource ids; the annotations let lint check them but add no runtime
 * check.
 */
internal enum class ButtonType(@StringRes val stringRes: Int, @DrawableRes val drawableRes: Int) {
    CHECK(R.string.pay_sdk_mts_pay_round_button_check, R.drawable.pay_sdk_mts_pay_ic_check_small),
    AUTO_PAY_CONNECT(R.string.pay_sdk_mts_pay_round_button_auto_pay_settings, R.drawable.pay_sdk_mts_pay_ic_repeat),
    AUTO_PAY_OPEN_ACTION(R.string.pay_sdk_mts_pay_round_button_auto_pay_open_action, R.drawable.pay_sdk_mts_pay_ic_box_open),
    NEW_PAY(R.string.pay_sdk_mts_pay_round_button_new_pay, R.drawable.pay_sdk_mts_pay_ic_new_pay),
    /**
     * REPEAT shares its icon with AUTO_PAY_CONNECT, so the two buttons differ only by label.
     */
    REPEAT(R.string.pay_sdk_mts_pay_round_button_repeat, R.drawable.pay_sdk_mts_pay_ic_repeat),
    COPY_ERROR(R.string.pay_sdk_mts_pay_round_button_copy_error, R.drawable.pay_sdk_mts_pay_ic_copy),
    CALL_SUPPORT(R.string.pay_sdk_mts_pay_round_button_call_support, R.drawable.pay_sdk_mts_pay_ic_call_support),
}
