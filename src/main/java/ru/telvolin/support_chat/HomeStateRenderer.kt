/*
 * Shows an album in the owner dialog: the gallery title stands in for a null album or name, and a
 * null album shows no photos.
 */
package ru.telvolin.support_chat

import pelrino.chat_domain.R

internal class HomeStateRenderer(
    private val owner: AttachmentSelectionDialog
) : Function1<AlbumWrapper?, Unit> {

    override fun invoke(album: AlbumWrapper?) {
        with(owner) {
            binding.albumTitle.text = album?.name ?: getString(R.string.chat_sdk_gallery)

            photoAdapter.submitList(album?.photos ?: emptyList())
        }
    }
}
