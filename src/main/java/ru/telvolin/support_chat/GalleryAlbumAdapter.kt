/*
 * Lists AlbumEntry rows in a RecyclerView and emits tapped entries through albumClickFlow.
 * onCreateViewHolder inflates the album item, requires its albumName and cover children, and
 * builds an AlbumViewHolder around a ChatItemBinding. onBindViewHolder gives each holder its entry
 * and an AlbumClickEmitter over albumClicks. Lists are diffed by AlbumDiffCallback.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import pelrino.chat_domain.R

internal class GalleryAlbumAdapter : ListAdapter<AlbumEntry, RecyclerView.ViewHolder>(AlbumDiffCallback) {
    /**
     * The single spare buffer slot lets tryEmit succeed while a collector lags. With no replay, a
     * click emitted before anyone collects is lost.
     */
    private val albumClicks = MutableSharedFlow<AlbumEntry>(extraBufferCapacity = 1)
    val albumClickFlow: SharedFlow<AlbumEntry> = albumClicks.asSharedFlow()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AlbumViewHolder).bindAlbum(getItem(position), AlbumClickEmitter(albumClicks))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.chat_sdk_gallery_album_item, parent, false)

        // Each required child is looked up in turn; the first missing one is reported by its ID
        var id = R.id.albumName
        val albumName = ViewBindings.findChildViewById<TextView>(view, id)
        if (albumName != null) {
            id = R.id.cover
            val cover = ViewBindings.findChildViewById<ImageView>(view, id)
            if (cover != null) {
                // The root cast throws ClassCastException if the layout root is not a
                // ConstraintLayout.
                val binding = ChatItemBinding(view as ConstraintLayout, albumName, cover)
                return AlbumViewHolder(binding)
            }
        }
        // id names whichever of albumName or cover was looked up last and found missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
