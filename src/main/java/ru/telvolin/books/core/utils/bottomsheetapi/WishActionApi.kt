/*
 * Sets or clears the wish mark on content, with login navigation inherited.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

import ru.telvolin.books.entity.pojo.common.MediaContent

interface WishActionApi : LoginActionApi {
    fun setWish(content: MediaContent, isWish: Boolean)
}
