/*
 * Suspending data calls for the coins feature: fetch the coins server response and check whether
 * the user is logged in.
 */
package ru.telvolin.books.coins.di

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.coins.CoinsModel
import ru.telvolin.books.response.Response

interface InputCoinsApi {

    suspend fun getCoins(): Response<ServerData<CoinsModel>>

    suspend fun isUserLoginIn(): Boolean

}
