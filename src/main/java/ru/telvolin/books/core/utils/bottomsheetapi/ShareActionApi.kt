/*
 * Shares one piece of content, with its authors, from the bottom sheet.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

interface ShareActionApi {
    fun shareBook(content: MediaContentWithAuthors)
}
