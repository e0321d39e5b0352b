/*
 * Binds one album row: its cover image and bucket name, with a click that hands the album back to
 * the caller.
 */
package ru.telvolin.support_chat

import androidx.recyclerview.widget.RecyclerView
import pelrino.chat_domain.R

internal class AlbumViewHolder(
    private val binding: ChatItemBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {
    /**
     * The loader is made by ImageLoaderProvider on first access, not when the holder is built.
     */
    private val imageLoader: ChatImageLoader by lazy(ImageLoaderProvider)

    fun bindAlbum(
        album: AlbumEntry,
        onClickListener: (AlbumEntry) -> Unit
    ) {
        // The cover address is null when the album has no cover photo or that photo has no
        // external uri.
        imageLoader.load(binding.imageView, album.coverPhoto?.externalUri?.toString(), null, R.drawable.chat_sdk_ic_chat_attachment_gallery, 0, true, 0, 364)
        binding.textView.text = album.bucketName
        itemView.setOnClickListener { onClickListener(album) }
    }
}
