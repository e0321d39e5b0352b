/*
 * Closed set of download stages: progress snapshots, per-content-id lifecycle events, a wrapped
 * MediaManagerException, and one payload-free Canceled object.
 */
package ru.telvolin.books.core.manager

import ru.telvolin.books.entity.pojo.download.FileProgressState

/**
 * Этапы загрузки и ошибки [MediaManagerExceptionTypes]
 * @see MediaManagerExceptionTypes
 */
sealed class MediaLoadedStage {
	data class Progress(val progress: FileProgressState) : MediaLoadedStage()
	data class Started(val contentId: Int) : MediaLoadedStage()
	data class AlreadyDone(val contentId: Int) : MediaLoadedStage()
	data class AddedToDownloading(val contentId: Int) : MediaLoadedStage()
	data class Done(val contentId: Int) : MediaLoadedStage()
	/**
	 * The failing content id and its failure type are read from the wrapped exception.
	 */
	data class Error(val mediaManagerException: MediaManagerException) : MediaLoadedStage()
	object Canceled : MediaLoadedStage()
}
