/*
 * Picks links: the full list when requested and non-empty, otherwise a one-item list holding the
 * trial link.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

data class ContentLink(
    val urlTrial: Link = Link(),
    val urlList: List<Link> = emptyList()
) : Serializable {
    fun getLinkList(isFull: Boolean): List<Link> =
        if (isFull && hasFullLinks()) urlList else listOf(urlTrial)

    fun hasFullLinks(): Boolean = urlList.isNotEmpty()
}
