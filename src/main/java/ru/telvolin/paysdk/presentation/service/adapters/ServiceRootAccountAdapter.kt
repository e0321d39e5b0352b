/*
 * Lists account, phone and bill rows in a RecyclerView and passes the tapped row's data to the
 * callback given at construction; ServiceRootAccountItemVH draws each row.
 */
package ru.telvolin.paysdk.presentation.service.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData

internal class ServiceRootAccountAdapter(
    private val onItemClick: (ServiceAccountVHData) -> Unit
) : RecyclerView.Adapter<ServiceRootAccountItemVH>() {

    private var items: List<ServiceAccountVHData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceRootAccountItemVH {
        return ServiceRootAccountItemVH.create(parent)
    }

    override fun onBindViewHolder(holder: ServiceRootAccountItemVH, position: Int) {
        holder.addData(items[position], onItemClick)
    }

    override fun getItemCount() = items.size

    fun setItems(items: List<ServiceAccountVHData>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row without changing the list, so each cell's loading state goes back to false
     * and its click handler is set again.
     */
    fun updateState() {
        notifyDataSetChanged()
    }
}
