/*
 * Shows a cashback block with a balance badge, a pair of allow and deny buttons and a description.
 * Two flags shape the allow button: isAllowCashback gates whether the amount to use can go on its
 * badge, and isEmptyCashback keeps that badge hidden whichever of the two setters runs first.
 * Tapping a button restyles both and reports the choice through onCashbackClick, while
 * setCashbackIsActive restyles without reporting. setUseCashback is ignored until
 * setCashbackAllow(true) has been called.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.Button
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableLeft
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.getInsetsDrawable
import ru.telvolin.paysdkuikit.utils.initBlock

class PaySdkUIKitCashbackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val badgeBalance: TextView
    private val buttonDeny: Button
    private val buttonAllow: PaySdkUiKitButtonBadge
    private val textViewDescription: TextView

    private var isAllowCashback = false
    private var isEmptyCashback = false

    var onCashbackClick: ((Boolean) -> Unit)? = null

    init {
        View.inflate(context, R.layout.pay_sdk_uikit_cashback_view, this)

        badgeBalance = findViewById(R.id.paySdkUiKitCashbackBadgeBalance)
        buttonDeny = findViewById(R.id.paySdkUiKitCashbackButtonDeny)
        buttonAllow = findViewById(R.id.paySdkUiKitCashbackButtonAllow)
        textViewDescription = findViewById(R.id.paySdkUiKitCashbackTextViewDescription)
        initBlock()

        // Only the top padding is replaced with the card's vertical padding, and the other sides
        // keep their values.
        setPadding(
            paddingLeft,
            context.dimenInt(R.dimen.pay_sdk_uikit_card_padding_vertical),
            paddingRight,
            paddingBottom
        )
        initButtons()
        setPremiumIcon()
    }

    fun setCashbackBalance(availableCashback: String) {
        badgeBalance.text = availableCashback
    }

    fun setUseCashback(useCashback: String) {
        if (isAllowCashback) buttonAllow.setBadgeText(useCashback)
    }

    /**
     * Null or empty hides the description, and null also leaves the previous text in place.
     */
    fun setCashbackDescription(text: String?) {
        textViewDescription.extPaySdkViewSetVisible(!text.isNullOrEmpty())
        text?.let { textViewDescription.text = it }
    }

    /**
     * When allowed, the badge is shown unless cashback is empty, the description is hidden, and
     * the lock icon gives way to the premium badge icon. When not allowed, the description is
     * shown and the lock icon is set. A later setCashbackDescription call can change the
     * description visibility again.
     */
    fun setCashbackAllow(isAllow: Boolean) {
        isAllowCashback = isAllow
        buttonAllow.setBadgeVisibility(isAllow && !isEmptyCashback)
        textViewDescription.extPaySdkViewSetVisible(!isAllow)

        buttonAllow.isClickable = isAllow
        if (isAllow) {
            buttonAllow.removeButtonIcon()
            buttonAllow.setBadgeDrawable(R.drawable.pay_sdk_uikit_ic_premium, 0)
        } else {
            buttonAllow.setButtonDrawable(R.drawable.pay_sdk_uikit_ic_lock, 1)
        }
    }

    /**
     * Replaces the allow button text and drops its icon and badge, and the flag keeps
     * setCashbackAllow from showing the badge again.
     */
    fun setEmptyCashback() {
        isEmptyCashback = true
        val additionalText = buttonAllow.context.getString(R.string.pay_sdk_uikit_cashback_button_allow_additional_text)
        buttonAllow.setButtonText(additionalText)
        buttonAllow.removeButtonIcon()
        buttonAllow.setBadgeVisibility(false)
    }

    private fun initButtons() {
        buttonDeny.setOnSingleClickListener {
            changeButtonsType(false)
            onCashbackClick?.let { it.invoke(false) }
        }
        buttonAllow.setOnClickListener {
            changeButtonsType(true)
            onCashbackClick?.let { it.invoke(true) }
        }
    }

    fun setCashbackIsActive(isActive: Boolean) {
        changeButtonsType(isActive)
    }

    /**
     * The active choice gets SECONDARY_INVERTED and the other GHOST, so exactly one button looks
     * selected.
     */
    private fun changeButtonsType(isEnabled: Boolean) {
        if (isEnabled) {
            buttonAllow.setButtonType(ButtonTypeState.SECONDARY_INVERTED)
            buttonDeny.typeState = ButtonTypeState.GHOST
        } else {
            buttonAllow.setButtonType(ButtonTypeState.GHOST)
            buttonDeny.typeState = ButtonTypeState.SECONDARY_INVERTED
        }
    }

    private fun setPremiumIcon() {
        val premiumIcon = R.drawable.pay_sdk_uikit_ic_premium
        badgeBalance.extPaySdkSetDrawableLeft(
            getInsetsDrawable(premiumIcon, insetRight = context.dimenInt(R.dimen.pay_sdk_uikit_badge_drawable_padding))
        )
    }
}
