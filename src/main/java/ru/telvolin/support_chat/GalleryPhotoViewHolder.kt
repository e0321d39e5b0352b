/*
 * Shows one gallery photo by loading its URI center-cropped into the image. It mirrors the
 * selection in the checkbox and reports item clicks to the listener.
 */
package ru.telvolin.support_chat

import androidx.recyclerview.widget.RecyclerView
import pelrino.chat_domain.R

class GalleryPhotoViewHolder(
    val binding: GalleryPhotoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val imageLoader: ChatImageLoader by lazy(ImageLoaderProvider)

    fun bind(photo: PhotoItem, onClickListener: GalleryPhotoClickListener) {
        imageLoader.load(
            binding.image,
            photo.media.uri.toString(),
            placeholder = R.drawable.chat_sdk_ic_chat_attachment_gallery,
            centerCrop = true,
        )
        binding.checkBox.isChecked = photo.isSelected
        // The listener is reset on every bind, so a recycled holder reports the photo it now
        // shows.
        itemView.setOnClickListener { onClickListener.invoke(photo) }
    }
}
