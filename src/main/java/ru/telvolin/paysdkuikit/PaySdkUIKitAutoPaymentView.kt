/*
 * Shows an auto-payment block with a title, a description that may hold a link, a settings button
 * and an on/off switch, all inflated from one layout. The switch state decides what the
 * description shows and whether the settings button is visible, and each setter that changes that
 * content re-renders through updateDescription. Clicks on the settings button, the description
 * link and the switch go out through nullable callbacks, which are read on each event and so can
 * be set at any time. setCommission only stores its flag, so it takes effect at the next
 * re-render.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.Switch
import ru.telvolin.paysdkuikit.ext.extPaySdkUiKitSetLinkColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.removeUnderlineFromLink
import ru.telvolin.paysdkuikit.utils.ClickableLinkMovementMethod
import ru.telvolin.paysdkuikit.utils.initBlock
import ru.telvolin.paysdkuikit.utils.setBlockVerticalPadding

class PaySdkUIKitAutoPaymentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewTitle: TextView
    private val textViewDescription: TextView
    private val textViewSettings: TextView
    private val switchView: Switch

    /**
     * Обработчик нажатия на кнопку настроек.
     */
    var onButtonSettingsClicked: (() -> Unit)? = null

    /** Callback перехода по ссылке [ClickableLinkMovementMethod] */
    var onAutoPaymentLinkClick: (() -> Unit)? = null

    /** Колбек переключения состояния переключателя автоплатежей */
    var onAutoPaymentSwitched: ((checked: Boolean) -> Unit)? = null

    /** Кастомизация промо блока */
    private var promoText: Spanned? = null

    /** Описание настроек автоплатежей при включённом переключателе */
    private var description: String = ""

    /** Показывать текст комиссии, если [promoText] пуст */
    private var showCommission: Boolean = true

    /**
     * The layout must be inflated before the findViewById calls, or they would find nothing.
     */
    init {
        View.inflate(context, R.layout.pay_sdk_uikit_auto_payment_view, this)

        textViewTitle = findViewById(R.id.paySdkUiKitAutoPaymentTextViewTitle)
        textViewDescription = findViewById(R.id.paySdkUiKitAutoPaymentTextViewDescription)
        textViewSettings = findViewById(R.id.paySdkUiKitAutoPaymentTextViewSettings)
        switchView = findViewById(R.id.paySdkUiKitAutoPaymentSwitch)
        initBlock()
        setBlockVerticalPadding()
        // Обработчик нажатия на кнопку настроек
        textViewSettings.setOnClickListener {
            onButtonSettingsClicked?.invoke()
        }

        // Колбэк перехода по ссылке в описании
        textViewDescription.movementMethod = ClickableLinkMovementMethod {
            onAutoPaymentLinkClick?.invoke()
        }

        // The description is refreshed before the callback, so the view already matches the new
        // state when the listener runs.
        switchView.setOnCheckedChangeListener { _, isChecked ->
            updateDescription(isChecked)
            onAutoPaymentSwitched?.invoke(isChecked)
        }
    }

    fun setPromoText(text: Spanned) {
        promoText = text
        updateDescription(switchView.isChecked)
    }

    fun setDescription(text: String) {
        description = text
        updateDescription(switchView.isChecked)
    }

    /**
     * Установка текста кнопки настроек.
     */
    fun setSettingsButtonText(text: String) {
        textViewSettings.text = text
    }

    /**
     * Установка состояния переключателя автоплатежей.
     */
    fun setSwitch(isOn: Boolean) {
        switchView.isChecked = isOn
        // Re-renders from the state the switch actually holds after the assignment.
        updateDescription(switchView.isChecked)
    }

    /**
     * Установка своего цвета для ссылки в описании
     */
    fun updateAutoPaymentPromoColorLink(@ColorRes colorResId: Int) {
        textViewDescription.extPaySdkUiKitSetLinkColor(colorResId)
    }

    /**
     * When on, shows the stored description and the settings button. When off, hides the button
     * and shows the commission text only if it is enabled and no promo text is set, and otherwise
     * the promo text. With the switch off, showCommission false and no promo text, the text ends
     * up empty and the description is hidden.
     */
    private fun updateDescription(isOn: Boolean) {
        textViewSettings.extPaySdkViewSetVisible(isOn)
        textViewDescription.text = when {
            isOn -> description
            showCommission && promoText.isNullOrEmpty() -> context.getString(R.string.pay_sdk_uikit_auto_payment_commission)
            else -> promoText
        }
        textViewDescription.removeUnderlineFromLink()
        textViewDescription.extPaySdkViewSetVisible(!textViewDescription.text.isNullOrEmpty())
    }

    fun setCommission(isShowCommission: Boolean) {
        showCommission = isShowCommission
    }

}
