package ru.telvolin.support_chat

import kotlinx.coroutines.flow.MutableSharedFlow

/** Sends a clicked album to [clicks]; with a full buffer the click is dropped. */
internal class AlbumClickEmitter(private val clicks: MutableSharedFlow<AlbumEntry>) : (AlbumEntry) -> Unit {
    override fun invoke(album: AlbumEntry) {
        clicks.tryEmit(album)
    }
}
