/*
 * Shows a fixed list of phone cells in a RecyclerView, inflating one item layout per holder and
 * filling the number, description and icon from each PhoneCell.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pelrino.chat_domain.R

class CallCellsAdapter(private val cells: List<PhoneCell>) : RecyclerView.Adapter<CallCellViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallCellViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_sdk_calls_cell_item, parent, false)
        return CallCellViewHolder(view)
    }

    override fun onBindViewHolder(holder: CallCellViewHolder, position: Int) {
        val cell = cells[position]
        with(holder.binding) {
            titleView.text = cell.phoneNumber.string
            descView.text = cell.description.getString(holder.itemView.context)
            iconView.setImageResource(cell.icon)
            // A click anywhere on the row runs the cell's call action; the listener is replaced on
            // every bind, so a recycled holder calls its current cell.
            root.setOnClickListener { cell.callAction() }
        }
    }

    override fun getItemCount(): Int {
        return cells.size
    }
}
