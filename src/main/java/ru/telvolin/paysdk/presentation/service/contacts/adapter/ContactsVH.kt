/*
 * Binds one contact picker entry to a UI-kit cell inside a list row and reports taps back to the
 * caller. create inflates the row layout without attaching it to the parent. addData fills the
 * cell, then installs a click listener that forwards the contact and switches the cell into a
 * loading state.
 */
package ru.telvolin.paysdk.presentation.service.contacts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.ext.formatPhone

/**
 * ViewHolder для контакта
 *
 */
internal class ContactsVH(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val cell: PaySdkUiKitCell = view.findViewById(R.id.paySdkRefillContactsItemCell)

    /**
     * Метод добавляет [contact] данные на view
     * [onItemClick] отдает контакт с которым происходит работа при нажатии на элемент списка
     */
    fun addData(
        contact: PaySdkContactsPickerData,
        onItemClick: (PaySdkContactsPickerData) -> Unit
    ) {
        cell.apply {
            title = contact.name
            // The leading "+7" is cut off before formatting; substringAfter returns the whole
            // string when "+7" is absent, so other numbers are formatted unchanged.
            subtitle = formatPhone(contact.phone.substringAfter("+7"))
            loadImage(contact.imageUri, R.drawable.pay_sdk_mts_pay_avatar)
            setIconBackgroundColor(R.color.pay_sdk_mts_pay_icon_tertiary)
            // Recycled holders may still show loading from an earlier tap, so every bind clears
            // it.
            setLoading(false)
        }
        // The listener is replaced on each bind, so it always captures the contact currently bound
        // to this row.
        itemView.setOnClickListener {
            // Taps on a disabled row view are ignored.
            if (itemView.isEnabled) {
                onItemClick(contact)
                // The cell stays in loading until the row is bound again, for example after the
                // adapter's setItems or updateView.
                cell.setLoading(true)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ContactsVH {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view =
                layoutInflater.inflate(R.layout.pay_sdk_refill_recycler_contacts_item, parent, false)
            return ContactsVH(view)
        }
    }
}
