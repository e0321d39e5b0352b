/*
 * Binds a list of Int amounts, preset to six values, to item views and forwards taps with the
 * amount and its position. One extra amount can be put at the front and is drawn inverted until
 * the list is replaced.
 */
package ru.telvolin.paysdkuikit.prepared.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class PreparedAmountsAdapter(
    private val onItemClick: ((value: Int, adapterPosition: Int) -> Unit)
) : RecyclerView.Adapter<PreparedAmountsVH>() {

    private var items = arrayListOf(
        300, 500, 600, 1000, 1500, 2000
    )
    /**
     * Size of the list as last set; a longer list means a front item was added, e.g. 6 preset plus
     * 1 inserted makes position 0 inverted.
     */
    private var initialCount = items.size

    /**
     * Never reset, so any later addFirstPrepAmount is ignored even after changePreparedAmounts.
     */
    private var isSetPrepAmount = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreparedAmountsVH =
        PreparedAmountsVH.create(parent)

    override fun onBindViewHolder(holder: PreparedAmountsVH, position: Int) {
        holder.addData(
            amount = items[position],
            isInverted = initialCount < items.size && position == 0,
            onItemClick = onItemClick
        )
    }

    override fun getItemCount(): Int = items.size

    fun addFirstPrepAmount(amount: Int) {
        if (!isSetPrepAmount) {
            isSetPrepAmount = true
            items.add(0, amount)
            notifyDataSetChanged()
        }
    }

    fun changePreparedAmounts(preparedAmounts: ArrayList<Int>) {
        // Keeps the caller's list object itself, so a later front insert also changes that list.
        items = preparedAmounts
        initialCount = items.size
        notifyDataSetChanged()
    }
}
