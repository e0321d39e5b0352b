/*
 * Shows a fixed list of ActionItem entries as RecyclerView rows, each one a text cell with the
 * item's title and a leading icon. A binding is inflated for each view holder. Binding a row sets
 * its text and icon, and attaches a click listener that passes the row's position and item to the
 * supplied listener. The list is only read here.
 */
package ru.telvolin.design.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.actionsheet.databinding.ItemMtsActionSheetActionBinding
import ru.telvolin.design.items.ActionItem

class ActionAdapter(
    private val items: List<ActionItem>,
    private val onActionSheetItemClickListener: OnActionSheetItemClickListener
) :
    RecyclerView.Adapter<ActionAdapter.ActionViewHolder>() {

    interface OnActionSheetItemClickListener {
        fun onActionSheetItemClicked(position: Int, item: ActionItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        // attachToParent is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params resolve.
        val binding: ItemMtsActionSheetActionBinding = ItemMtsActionSheetActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class ActionViewHolder(
        private val binding: ItemMtsActionSheetActionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActionItem) {
            val cellTextView = binding.cellText
            cellTextView.text = item.title
            // A ready drawable on the item takes priority. iconId is resolved against the row's
            // context only when icon is null.
            val drawable = item.icon ?: ContextCompat.getDrawable(cellTextView.context, item.iconId)

            // The icon goes in the start slot at its intrinsic size. The other three slots are set
            // to null, so a recycled row keeps no old drawables.
            cellTextView.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read at click time, not at bind time, so it follows
                // later moves. It is RecyclerView.NO_POSITION if the holder is no longer bound.
                onActionSheetItemClickListener.onActionSheetItemClicked(bindingAdapterPosition, item)
            }
        }
    }
}
