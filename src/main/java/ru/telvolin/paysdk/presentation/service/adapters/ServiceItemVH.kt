/*
 * Inflates and binds one row of the simple-services list. The cell's title and left image both
 * come from the service name, and a tap puts the cell into loading before handing the service to
 * the callback.
 */
package ru.telvolin.paysdk.presentation.service.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.ext.extPaySdkSetImageByServiceName

internal class ServiceItemVH(view: View) : RecyclerView.ViewHolder(view) {

    private val cell = view.findViewById<PaySdkUiKitCell>(R.id.paySdkRefillUiSimpleItemCell)

    fun addData(date: SimpleServiceParams, onItemClick: (SimpleServiceParams) -> Unit) {
        cell.title = date.name
        cell.setService(true)
        // Loading is reset here because holders are recycled; the loading state set by a tap stays
        // until the row is bound again.
        cell.setLoading(false)
        cell.setLeftResourceImage(extPaySdkSetImageByServiceName(date.name))
        itemView.setOnClickListener {
            cell.setLoading(true)
            onItemClick.invoke(date)
        }
    }

    companion object {
        fun create(parent: ViewGroup): ServiceItemVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_refill_recycler_simple_item, parent, false)
            return ServiceItemVH(view)
        }
    }
}
