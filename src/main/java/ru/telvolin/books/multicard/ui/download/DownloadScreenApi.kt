/*
 * Callbacks the download screen's UI invokes, on top of the track list widget's own.
 */
package ru.telvolin.books.multicard.ui.download

import ru.telvolin.books.multicard.ui.download.widget.TrackListWidgetApi

internal interface DownloadScreenApi : TrackListWidgetApi {
    fun onBackPress()

    fun update()
    fun onReadOfflineClick()
}
