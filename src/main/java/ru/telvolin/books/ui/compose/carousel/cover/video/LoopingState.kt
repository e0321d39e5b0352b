package ru.telvolin.books.ui.compose.carousel.cover.video

/**
 * Only NotLooping carries a callback, for when playback ends.
 */
public sealed interface LoopingState {

    /** Зацикливать ли видео */
    public fun isLooping(): Boolean = this is Looping

    /** Зацикливать видео */
    data object Looping : LoopingState

    /** Не зацикливать видео */
    class NotLooping(public val onVideoEnded: () -> Unit) : LoopingState
}
