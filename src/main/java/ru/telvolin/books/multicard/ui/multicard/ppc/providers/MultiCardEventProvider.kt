/*
 * The write side for publishing the request state of a full multicard load.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel

interface MultiCardEventProvider {
    suspend fun emit(multicardResponse: MultiCardRequestState<MultiCardFullModel>)
}
