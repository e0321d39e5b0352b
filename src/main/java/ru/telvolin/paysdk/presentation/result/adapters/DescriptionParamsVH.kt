/*
 * Holds one two-column row: the left text shows a name string resource, and the right text shows
 * either a string resource or a plain string. The adapter calls create to inflate the row, then
 * calls bindData for each position.
 */
package ru.telvolin.paysdk.presentation.result.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData

internal class DescriptionParamsVH(view: View) : RecyclerView.ViewHolder(view) {

    private val textViewLeftItem: TextView =
        view.findViewById(R.id.paySdkMtsPayAutoPayParamsItemLeft)
    private val textViewRightItem: TextView =
        view.findViewById(R.id.paySdkMtsPayAutoPayParamsItemRight)

    fun bindData(data: DescriptionVHData) {
        textViewLeftItem.setText(data.name)
        // The resource id wins over the plain text when both are set. If both are null, the
        // nullable String overload of setText receives null, and the right field shows empty text.
        if (data.resDescription != null) {
            textViewRightItem.setText(data.resDescription)
        } else {
            textViewRightItem.setText(data.description)
        }
    }

    companion object {

        fun create(parent: ViewGroup): DescriptionParamsVH {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so that the layout params from the row XML apply.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_mts_pay_recycler_auto_payment_params_item, parent, false)
            return DescriptionParamsVH(view)
        }

    }

}
