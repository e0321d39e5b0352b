/*
 * Declares callbacks that start, cancel or delete single files by id, plus whole-list actions.
 */
package ru.telvolin.books.multicard.ui.download.widget

interface TrackListWidgetApi {

    fun openDeleteBookDialog()

    fun startDownload(fileId: Int)

    fun cancelDownloadFile(fileId: Int)

    fun onLoadAllClick()

    fun onStopAllClick()

    fun deleteTrack(fileId: Int)
}
