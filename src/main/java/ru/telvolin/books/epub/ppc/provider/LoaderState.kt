/*
 * Sealed set of the stages a content load passes through, from queueing and progress to a done,
 * failed or canceled end.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.core.manager.MediaManagerException
import ru.telvolin.books.entity.pojo.EpubPosition
import ru.telvolin.books.entity.pojo.download.FileProgressState

sealed class LoaderState {
    /**
     * contentId is private, so outside code cannot read it, but it still takes part in equals,
     * hashCode and toString of these data classes.
     */
    data class AddedToDownloading(private val contentId: Int) : LoaderState()
    data class Started(private val contentId: Int) : LoaderState()
    data class AlreadyDone(
        private val contentId: Int,
        val position: EpubPosition?
    ) : LoaderState()

    data class Progress(val fileProgress: FileProgressState) : LoaderState()

    data class Done(
        private val contentId: Int,
        val position: EpubPosition?
    ) : LoaderState()
    /**
     * Error wraps the media manager's own failure type, while Exception below carries any other
     * thrown exception.
     */
    data class Error(val mediaManagerException: MediaManagerException) : LoaderState()
    data class Exception(val exception: kotlin.Exception) : LoaderState()
    object Canceled : LoaderState()
}
