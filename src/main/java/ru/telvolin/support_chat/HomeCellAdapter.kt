/*
 * Shows a fixed list of Cell rows, each with title, subtitle and icon, and runs the cell's own
 * onClick when its row is tapped. The list comes from the constructor and has no diffing or update
 * path, so the item count always equals cells.size.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import pelrino.chat_domain.R

internal class HomeCellAdapter(
    private val cells: List<Cell>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun bindCell(holder: HomeCellViewHolder, position: Int) {

        val item = cells[position]
        holder.binding.apply {
            // title and subtitle are turned into text using the holder's context at bind time.
            title.setText(item.title.getString(holder.itemView.context))
            subtitle.setText(item.subtitle.getString(holder.itemView.context))
            icon.setImageResource(item.icon)
            // The listener is set on every bind, replacing the one a recycled holder kept from its
            // previous cell.
            root.setOnClickListener {
                onCellClick(item, it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HomeCellViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.chat_sdk_home_cell_item, parent, false)
        )
    }

    override fun getItemCount(): Int = cells.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindCell(holder as HomeCellViewHolder, position)

    private fun onCellClick(item: Cell, view: View) = item.onClick()
}
