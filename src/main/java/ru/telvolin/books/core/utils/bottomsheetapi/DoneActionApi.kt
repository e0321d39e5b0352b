/*
 * Marks content done or not, with login navigation inherited.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

import ru.telvolin.books.entity.pojo.common.MediaContent

interface DoneActionApi : LoginActionApi {
    fun setDone(content: MediaContent, isDone: Boolean)
}
