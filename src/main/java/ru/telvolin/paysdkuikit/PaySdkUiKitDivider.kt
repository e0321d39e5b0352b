/*
 * Creates a vertical LinearLayout that inflates a divider layout into itself and fills its whole
 * background with a fixed colour resource. It has no public API; all setup happens once in init.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor

class PaySdkUiKitDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    init {
        inflate(context, R.layout.pay_sdk_uikit_divider, this)
        orientation = VERTICAL
        setBackgroundColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_background_lower))
    }
}
