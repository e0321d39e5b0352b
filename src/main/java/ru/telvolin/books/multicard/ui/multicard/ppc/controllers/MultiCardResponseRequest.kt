/*
 * Holds one content id fixed at construction; each load call fetches the multi-card for that id
 * through the controller's inputMultiCardApi and returns its Response unchanged.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.response.Response

internal class MultiCardResponseRequest(private val controller: MultiCardController, private val initContentId: Int) {

    suspend fun load(): Response<ServerData<MultiCardFullModel>> {
        return controller.inputMultiCardApi.getMultiCard(initContentId)
    }
}
