package ru.telvolin.support_chat

import androidx.recyclerview.widget.DiffUtil

/** An appeal row stays the same item while its id does; it is redrawn when any field changes. */
internal object AppealDiffCallback : DiffUtil.ItemCallback<AppealItem>() {
    override fun areItemsTheSame(oldItem: AppealItem, newItem: AppealItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AppealItem, newItem: AppealItem): Boolean = oldItem == newItem
}
