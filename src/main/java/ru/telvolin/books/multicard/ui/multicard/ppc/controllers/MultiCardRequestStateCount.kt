/*
 * Pairs a full-model multicard request state with a given count and returns both unchanged as a
 * Pair.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardRequestState

suspend fun MultiCardRequestState<MultiCardFullModel>.toStateWithCount(
    count: Int
): Pair<MultiCardRequestState<MultiCardFullModel>, Int> {
    return this to count
}
