/*
 * Download commands, each naming a file id: add, stop or remove its download.
 */
package ru.telvolin.books.player.service.ppc.providers

sealed class DownloadCommand {
    data class AddDownload(val fileId: Int) : DownloadCommand()
    data class StopDownload(val fileId: Int) : DownloadCommand()
    data class RemoveDownload(val fileId: Int) : DownloadCommand()
}
