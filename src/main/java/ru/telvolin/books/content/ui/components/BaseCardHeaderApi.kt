/*
 * Declares header callbacks for toggling the wish, done and download options. Each callback passes
 * the content and the requested new state.
 */
package ru.telvolin.books.content.ui.components

import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.download.DownloadState

interface BaseCardHeaderApi {

    fun onOptionWishClick(content: Content, newStatus: Boolean)

    fun onOptionDoneClick(content: Content, newStatus: Boolean)

    fun onOptionDownloadClick(content: Content, newStatus: DownloadState)
}
