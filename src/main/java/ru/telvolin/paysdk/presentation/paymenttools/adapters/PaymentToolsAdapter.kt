/*
 * Shows payment tools in a RecyclerView and keeps one row checked. Each bound holder reports
 * clicks to updateViewHolder, which unchecks the previous row, checks the new one and passes the
 * position to onItemClick. mHoldersOnScreen maps adapter positions to attached holders, so the
 * check can change without a rebind. lastSelectedItem is set during binding from an item whose
 * isSelected is true.
 */
package ru.telvolin.paysdk.presentation.paymenttools.adapters

import android.util.SparseArray
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

internal class PaymentToolsAdapter(private val onItemClick: (Int) -> (Unit)) :
    RecyclerView.Adapter<PaymentToolsVH>() {

    private var items: List<PaymentMethodTool> = listOf()

    /**
     * Starts at 0. If no bound item has isSelected, the first click unchecks whatever holder sits
     * at position 0.
     */
    private var lastSelectedItem: Int = 0
    /**
     * Only attached holders are kept here. A row that is off screen takes its checked state from
     * item.isSelected when it is bound again.
     */
    private val mHoldersOnScreen: SparseArray<PaymentToolsVH> = SparseArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentToolsVH =
        PaymentToolsVH.create(parent)

    override fun onBindViewHolder(holder: PaymentToolsVH, position: Int) {
        val item = items[position]
        if (item.isSelected) lastSelectedItem = holder.adapterPosition
        holder.bindData(item) { updateViewHolder(it) }
    }

    override fun onViewAttachedToWindow(holder: PaymentToolsVH) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is negative (NO_POSITION) while a holder has no valid position, and such
        // holders are not tracked.
        if (holder.adapterPosition >= 0) mHoldersOnScreen.put(holder.adapterPosition, holder)
    }

    override fun onViewDetachedFromWindow(holder: PaymentToolsVH) {
        super.onViewDetachedFromWindow(holder)
        if (holder.adapterPosition >= 0) mHoldersOnScreen.remove(holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: lastSelectedItem is 2 and row 5 is clicked. The holder at 2 is unchecked if
     * attached, lastSelectedItem becomes 5, the holder at 5 is checked, and the callback gets 5.
     */
    private fun updateViewHolder(position: Int) {
        mHoldersOnScreen[lastSelectedItem]?.setIsChecked(false)
        lastSelectedItem = position
        mHoldersOnScreen[position]?.setIsChecked(true)
        onItemClick.invoke(position)
    }

    fun setItems(items: List<PaymentMethodTool>) {
        this.items = items
        notifyDataSetChanged()
    }
}
