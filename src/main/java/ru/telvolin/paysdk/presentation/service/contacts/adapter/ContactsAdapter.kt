package ru.telvolin.paysdk.presentation.service.contacts.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData

/**
 * Адаптер для списка контактов с методом добавления данных
 * [onItemClick] метод возвращающий контакт с которым работало при нажатии на элемент списка
 *
 */
@SuppressLint("NotifyDataSetChanged")
internal class ContactsAdapter(
    private val onItemClick: (PaySdkContactsPickerData) -> Unit
) : RecyclerView.Adapter<ContactsVH>() {

    /**
     * Replaced as a whole by setItems. The rows read straight from whatever list the caller
     * passed.
     */
    private var items: List<PaySdkContactsPickerData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsVH {
        return ContactsVH.create(parent)
    }

    override fun onBindViewHolder(holder: ContactsVH, position: Int) {
        holder.addData(items[position], onItemClick)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Добавляет данные в адаптер
     */
    fun setItems(items: List<PaySdkContactsPickerData>) {
        this.items = items
        // Does a full refresh instead of per-item notifications, which is why the class suppresses
        // the NotifyDataSetChanged lint warning.
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row without changing the list, so addData resets each cell's loading state.
     */
    fun updateView() {
        notifyDataSetChanged()
    }
}
