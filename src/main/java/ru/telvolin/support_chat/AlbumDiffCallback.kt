package ru.telvolin.support_chat

import androidx.recyclerview.widget.DiffUtil

/** Albums are the same when their bucket is; their content when all fields are equal. */
internal object AlbumDiffCallback : DiffUtil.ItemCallback<AlbumEntry>() {
    override fun areItemsTheSame(oldItem: AlbumEntry, newItem: AlbumEntry): Boolean = oldItem.bucketId == newItem.bucketId

    override fun areContentsTheSame(oldItem: AlbumEntry, newItem: AlbumEntry): Boolean = oldItem == newItem
}
