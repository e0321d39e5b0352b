/*
 * Marks content read or not, with login navigation inherited.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

import ru.telvolin.books.entity.pojo.common.MediaContent

interface ReadActionApi : LoginActionApi {
    fun setRead(content: MediaContent, isRead: Boolean)
}
