/*
 * Write side of the wish state; suspends while it publishes a whole map keyed by Int.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.entity.pojo.WishState

public interface WishStateEventProvider {

    suspend fun emit(data: Map<Int, WishState>)
}
