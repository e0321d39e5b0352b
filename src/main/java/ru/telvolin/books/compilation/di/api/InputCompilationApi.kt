/*
 * Declares the suspending data calls the compilation feature makes. These are paged loading of one
 * collection's pile by collection id, paged loading of all collections for a screen id, and
 * sending a notification.
 */
package ru.telvolin.books.compilation.di.api

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.feed.PileListModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.response.Response

interface InputCompilationApi {
    suspend fun getCollectionPile(collectionId: Int, page: Int): Response<ServerData<PileModel>>
    suspend fun getAllCollections(screenId: Int, page: Int): Response<ServerData<PileListModel>>
    suspend fun sendNotification(notification: Notification)
}
