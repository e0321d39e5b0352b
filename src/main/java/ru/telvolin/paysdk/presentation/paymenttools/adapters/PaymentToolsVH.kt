/*
 * Binds one PaymentMethodTool to a PaySdkUiKitCell row. bindData sets the check mark and right
 * icon from isSelected, picks the title and left icon by cardType, and loads a remote image when
 * imageUrl is present. It builds the subtitle from a fixed string or from subTitle, adding a
 * formatted balance when there is one. A click passes adapterPosition to the adapter's callback,
 * and setIsChecked lets the adapter change the check without a rebind.
 */
package ru.telvolin.paysdk.presentation.paymenttools.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.upFirstCharacter

internal class PaymentToolsVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): PaymentToolsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_refill_recycler_payment_method_item, parent, false)
            return PaymentToolsVH(view)
        }
    }

    private val cell: PaySdkUiKitCell = view.findViewById(R.id.paySdkMtsPayPaymentToolsCell)

    fun bindData(paymentMethodTool: PaymentMethodTool, onItemClick: (Int) -> Unit) {
        cell.setService(false)
        cell.setRightIconVisibility(paymentMethodTool.isSelected)
        setIsChecked(paymentMethodTool.isSelected)
        when (paymentMethodTool.cardType) {
            PaymentMethodType.NEW_CARD -> cell.apply {
                title = itemView.context.getString(R.string.pay_sdk_refill_new_card)
                setLeftResourceImage(R.drawable.pay_sdk_mts_pay_ic_new_card)
            }
            PaymentMethodType.SBP -> cell.apply {
                title = itemView.context.getString(R.string.pay_sdk_mts_pay_spb_title)
                setLeftResourceImage(R.drawable.pay_sdk_mts_pay_ic_sbp_lewis)
            }
            else -> cell.apply {
                title = paymentMethodTool.paymentToolTitle
                setLeftResourceImage(R.drawable.pay_sdk_mts_pay_ic_unknown_credit_card)
            }
        }

        // adapterPosition is read at click time, not at bind time, so the reported index is still
        // current after the list shifts.
        itemView.setOnClickListener { onItemClick.invoke(adapterPosition) }

        paymentMethodTool.imageUrl?.let {
            // The URL is imageUrl with two string-resource suffixes joined on, with no separator
            // between them.
            cell.loadImage(
                imageUrl = it + itemView.context.getString(R.string.pay_sdk_mts_pay_night_mode_path_image) +
                    itemView.context.getString(R.string.pay_sdk_mts_pay_density_image_type),
                placeholderResId = R.drawable.pay_sdk_mts_pay_ic_unknown_credit_card
            )
        }

        val subtitle: String? = when {
            paymentMethodTool.cardType == PaymentMethodType.NEW_CARD ->
                itemView.context.getString(R.string.pay_sdk_refill_new_card_sub_title)
            paymentMethodTool.cardType == PaymentMethodType.SBP ->
                itemView.context.getString(R.string.pay_sdk_mts_pay_spb_subtitle)
            // For other card types, subTitle is shown only when it differs from the title. When
            // the two are equal, the subtitle is null.
            paymentMethodTool.subTitle != paymentMethodTool.paymentToolTitle ->
                paymentMethodTool.subTitle
            else -> null
        }

        // This is null when balance or its amount is missing. Otherwise the amount is formatted
        // with extPaySdkToAmountText and placed into a resource template.
        val balanceOfPaymentMethod =
            paymentMethodTool.balance?.amount?.let { itemView.context.getString(R.string.pay_sdk_mts_pay_payment_tool_balance, it.extPaySdkToAmountText()) }

        // Example: subtitle "A" with balance "b" gives "A, b". A null or empty subtitle with
        // balance "b" gives "B". With no balance, the subtitle is used as it is, and it may be
        // null.
        val resultText = when {
            balanceOfPaymentMethod == null -> subtitle
            subtitle.isNullOrEmpty() -> balanceOfPaymentMethod.upFirstCharacter()
            else -> "$subtitle, $balanceOfPaymentMethod"
        }
        cell.subtitle = resultText
    }

    fun setIsChecked(isChecked: Boolean) {
        cell.setChecked(isChecked)
    }
}
