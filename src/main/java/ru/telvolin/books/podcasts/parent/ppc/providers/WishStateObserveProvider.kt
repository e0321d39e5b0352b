/*
 * Read side of the wish state: a flow of maps from Int keys to WishState.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.WishState

public interface WishStateObserveProvider {

    public val state: Flow<Map<Int, WishState>>
}
