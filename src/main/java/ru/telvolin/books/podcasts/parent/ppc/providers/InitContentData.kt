/*
 * Identifies a piece of content by an integer id together with its ContentType.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.entity.pojo.book.ContentType

data class InitContentData(val contentId: Int, val contentType: ContentType)
