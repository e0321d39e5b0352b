/*
 * Shows a fixed list of DescriptionVHData rows in a RecyclerView, one row per element. Each row is
 * inflated through DescriptionParamsVH.create and filled through bindData.
 */
package ru.telvolin.paysdk.presentation.result.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData

internal class DescriptionParamsAdapter(private val data: List<DescriptionVHData>) : RecyclerView.Adapter<DescriptionParamsVH>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DescriptionParamsVH {
        return DescriptionParamsVH.create(parent)

    }

    override fun onBindViewHolder(holder: DescriptionParamsVH, position: Int) {
        holder.bindData(data[position])

    }

    override fun getItemCount(): Int {
        // The row count is the size of the constructor list, so an empty list shows no rows.
        return data.size
    }

}
