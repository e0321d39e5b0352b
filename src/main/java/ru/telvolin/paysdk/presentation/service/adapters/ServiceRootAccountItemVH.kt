/*
 * Binds one row of the accounts list, choosing the cell's text, image and flags by the row's
 * AccountVHType. Only the ACCOUNT type takes its title, subtitle, master flag and image from the
 * data; PHONE and BILL rows use fixed string and drawable resources. A tap on an enabled row sets
 * the cell loading and passes the data to the callback.
 */
package ru.telvolin.paysdk.presentation.service.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.service.model.AccountVHType
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell

internal class ServiceRootAccountItemVH(view: View) : RecyclerView.ViewHolder(view) {

    private val cell = view.findViewById<PaySdkUiKitCell>(R.id.paySdkMtsPayAccountsCell)

    fun addData(date: ServiceAccountVHData, onItemClick: (ServiceAccountVHData) -> Unit) {
        // Cleared on each bind so a recycled cell does not keep the loading state from an earlier
        // tap.
        cell.setLoading(false)
        when (date.type) {
            // Every branch sets balance and the master, premium and service flags, because a
            // recycled cell may have been bound to another type; dropping one would leave the old
            // value showing.
            AccountVHType.ACCOUNT -> {
                cell.title = date.title
                cell.subtitle = date.subTitle
                cell.balance = null
                cell.setMasterAccount(date.isMaster)
                cell.setPremiumAccount(false)
                cell.setService(false)
                cell.loadImage(date.image, R.drawable.pay_sdk_mts_pay_avatar)
                cell.setIconBackgroundColor(R.color.pay_sdk_mts_pay_icon_tertiary)
            }

            AccountVHType.PHONE -> {
                cell.title = itemView.context.getString(R.string.pay_sdk_mts_pay_recycler_phone_title)
                cell.subtitle = null
                cell.balance = null
                cell.setMasterAccount(false)
                cell.setPremiumAccount(false)
                cell.setService(true)
                cell.setLeftResourceImage(R.drawable.pay_sdk_mts_pay_service_account_phone)
            }

            AccountVHType.BILL -> {
                cell.title = itemView.context.getString(R.string.pay_sdk_mts_pay_recycler_bill_title)
                cell.subtitle = itemView.context.getString(R.string.pay_sdk_mts_pay_recycler_bill_subtitle)
                cell.balance = null
                cell.setMasterAccount(false)
                cell.setPremiumAccount(false)
                cell.setService(true)
                cell.setLeftResourceImage(R.drawable.pay_sdk_mts_pay_service_account_bill)
            }
        }
        itemView.setOnClickListener {
            // Clicks on a disabled item view do nothing; isEnabled is not set anywhere in this
            // holder.
            if (itemView.isEnabled) {
                cell.setLoading(true)
                onItemClick.invoke(date)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ServiceRootAccountItemVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_refill_recycler_accounts_item, parent, false)
            return ServiceRootAccountItemVH(view)
        }
    }
}
