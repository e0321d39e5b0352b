/*
 * Bridges the user's book lists between the Kmm-side models and UserBooksClient. Each method
 * converts its argument with toNet, awaits the suspending client call, and wraps the reply with
 * the base toKmm, which takes a lambda that maps the payload. The two reads, sorted wishlist and
 * sorted purchases, are public; the write of wish contents is internal.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.favorites.sort.SortPurchasedBooksModelKmm
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortWishBooksModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookListModelKmm
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.toNet
import ru.telvolin.books.octopus.mappers.request.favorites.sort.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toKmm
import ru.telvolin.books.octopus.network.remote.UserBooksClient

class UserBooksGateway(private val userBooksClient: UserBooksClient) {

    public suspend fun getClientBooks(sortWishBooksModelKmm: SortWishBooksModelKmm) : BaseResponseKmm<ClientBookListModelKmm> =
        userBooksClient.getClientBooks(sortWishBooksModelKmm.toNet()).toKmm { response ->
            response?.let {
                it.toKmm()
            }
        }

    internal suspend fun setClientBooks(content: List<WishContentKmm>) : BaseResponseKmm<Unit> =
        userBooksClient.setClientBooks(content.map { wishContentKmm -> wishContentKmm.toNet() }).toKmm {}


    public suspend fun getClientPurchasedBooks(sortPurchasedBooksModelKmm: SortPurchasedBooksModelKmm) : BaseResponseKmm<ClientBookListModelKmm> =
        userBooksClient.getClientPurchasedBooks(sortPurchasedBooksModelKmm.toNet()).toKmm { response ->
            response?.let {
                it.toKmm()
            }
        }
}
