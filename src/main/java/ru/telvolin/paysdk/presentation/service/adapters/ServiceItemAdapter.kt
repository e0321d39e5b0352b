/*
 * Shows simple services as RecyclerView rows, each drawn by ServiceItemVH, and passes the tapped
 * service to the callback given at construction.
 */
package ru.telvolin.paysdk.presentation.service.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

internal class ServiceItemAdapter(
    private val onItemClick: (SimpleServiceParams) -> Unit
) : RecyclerView.Adapter<ServiceItemVH>() {

    private var items: List<SimpleServiceParams> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItemVH {
        return ServiceItemVH.create(parent)
    }

    override fun onBindViewHolder(holder: ServiceItemVH, position: Int) {
        holder.addData(items[position], onItemClick)
    }

    override fun getItemCount() = items.size

    fun setItems(items: List<SimpleServiceParams>) {
        this.items = items
        // A full refresh rebinds every visible row, and binding is what clears the loading state
        // that a tap left on a cell.
        notifyDataSetChanged()
    }
}
