/*
 * Download actions on content: start a link's download, full or not, cancel it by link, or confirm
 * and remove it.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

interface DownloadActionApi {
    fun showRemoveDialog(content: MediaContentWithAuthors)
    fun removeDownload(content: MediaContentWithAuthors)
    fun startDownload(content: MediaContentWithAuthors, link: Link, isFull: Boolean)
    fun cancelDownload(link: Link)
}
