/*
 * Write side for the link list; a null list is allowed.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.Link

interface LinksEventProvider {
    suspend fun emit(list: List<Link>?)
}
