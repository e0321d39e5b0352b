/*
 * Passes every album list it receives to host.albumAdapter.submitList.
 */
package ru.telvolin.support_chat

internal class ListSubmitter(private val host: AttachmentSelectionDialog) : Function1<List<AlbumEntry>, Unit> {
    override fun invoke(p1: List<AlbumEntry>) {
        host.albumAdapter.submitList(p1)
    }
}
