/*
 * Writes a ready-made Download record straight into the download index, bypassing the download
 * service.
 */
package ru.telvolin.books.player.service

import androidx.media3.exoplayer.offline.Download

internal fun PlayerDownloadManagerImpl.putMigratedDownload(download: Download) {
    dataSourceProvider.downloadIndex.putDownload(download)
}
