/*
 * Stops the player download of the file whose id the given link carries.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.player.service.PlayerDownloadManager

internal suspend fun cancelDownload(
    playerDownloadManager: PlayerDownloadManager,
    link: Link
) {
    playerDownloadManager.stopDownload(fileId = link.fileId)
}
