/*
 * Fetches Kion recommendations for a content id, wrapped in Response and ServerData.
 */
package ru.telvolin.books.multicard.di.api

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.kion.KionRecommendationsListModel
import ru.telvolin.books.response.Response

interface KionStateApi {

    suspend fun getKionRecommendation(contentId: Int): Response<ServerData<KionRecommendationsListModel>>
}
