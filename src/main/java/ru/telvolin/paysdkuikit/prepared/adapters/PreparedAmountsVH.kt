/*
 * Holds one amount button. create inflates the item layout, and addData fills the text with the
 * amount and currency symbol, picks colors and background for the inverted or normal look, and
 * wires the tap. The same holder is rebound as the list scrolls, so every bind sets text, colors,
 * background and listener again.
 */
package ru.telvolin.paysdkuikit.prepared.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountWithCurrencySymbol
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor

internal class PreparedAmountsVH(view: View) : RecyclerView.ViewHolder(view) {

    private val textView = view.findViewById<TextView>(R.id.paySdkUiKitPreparedAmountText)

    @SuppressLint("SetTextI18n")
    fun addData(
        amount: Int,
        isInverted: Boolean,
        onItemClick: ((value: Int, adapterPosition: Int) -> Unit)
    ) {
        // The Int amount is converted to BigDecimal for the currency formatting extension.
        textView.text = extPaySdkGetAmountWithCurrencySymbol(BigDecimal(amount))
        textView.setTextColor(
            itemView.context.extPaySdkUIKitGetColor(if (isInverted) R.color.pay_sdk_ui_kit_mts_pay_text_inverted
                else R.color.pay_sdk_ui_kit_mts_pay_text_primary
            )
        )

        textView.setBackgroundResource(
            if (isInverted) R.drawable.pay_sdk_uikit_bg_gray_corner_12dp_inverted
            else R.drawable.pay_sdk_uikit_bg_gray_corner_24dp
        )

        // The listener is replaced on each bind and reads layoutPosition at tap time, so a
        // recycled view reports the amount it was last bound with.
        itemView.setOnClickListener {
            onItemClick(amount, layoutPosition)
        }
    }

    companion object {
        fun create(parent: ViewGroup): PreparedAmountsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_uikit_prepared_amount_recycler_item, parent, false)
            return PreparedAmountsVH(view)
        }
    }
}
