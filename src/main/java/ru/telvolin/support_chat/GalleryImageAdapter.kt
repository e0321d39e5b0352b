/*
 * Shows gallery photos in a RecyclerView, diffing lists with GalleryItemDiffCallback, and
 * republishes taps on photos as a flow of PhotoItem.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Адаптер галереи
 */
class GalleryImageAdapter :
    ListAdapter<PhotoItem, RecyclerView.ViewHolder>(GalleryItemDiffCallback) {

    /**
     * Replay 0 and one extra buffer slot: late collectors get no past taps, and one tap can wait
     * while a collector is busy.
     */
    private val _events = MutableSharedFlow<PhotoItem>(0, 1)
    val events: SharedFlow<PhotoItem> = _events.asSharedFlow()



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChatSdkGalleryImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryPhotoViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates GalleryPhotoViewHolder; each bind
     * wraps the shared _events in a new PhotoClickListener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GalleryPhotoViewHolder).bind(getItem(position), PhotoClickListener(_events))
    }
}
