/*
 * RecyclerView adapter for the SBP bank list. setItems swaps in a copy of the banks plus a
 * trailing all-banks entry and redraws every row, and each bound row passes clicks to onItemClick.
 * updateState redraws all rows without changing the data.
 */
package ru.telvolin.paysdk.presentation.sbp.pay.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo

class SBPBanksItemAdapter(
    private val onItemClick: (SBPBankInfo) -> Unit
) : RecyclerView.Adapter<SBPBanksItemVH>() {
    private var items: MutableList<SBPBankInfo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SBPBanksItemVH = SBPBanksItemVH.create(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SBPBanksItemVH, position: Int) {
        val item = items[position]
        holder.addData(item, onItemClick)
    }

    fun setItems(items: List<SBPBankInfo>) {
        // Appending to a copy leaves the caller's list unchanged; SBPBanksItemVH draws an entry
        // whose schema is "allBanks" as the all-banks row.
        this.items = items.toMutableList().apply { add(SBPBankInfo("", "allBanks", "")) }
        notifyDataSetChanged()
    }

    fun updateState() {
        notifyDataSetChanged()
    }
}
