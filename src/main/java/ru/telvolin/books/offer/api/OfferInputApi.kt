/*
 * Supplies the offer feature with user state and data: login checks, flows for auth changes and
 * onboarding need, closing that onboarding, and loading the client offer for a content id.
 */
package ru.telvolin.books.offer.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.response.Response

interface OfferInputApi {
    fun isKupalaSpecial(): Boolean
    suspend fun isUserLoggedIn(): Boolean
    suspend fun loadClientOffer(contentId: Int): Response<ServerData<ClientOffer>>
    fun observeAuthChanging(): Flow<Boolean>

    fun observeIsNeedClientOfferSubscriptionOnBoarding(): Flow<Boolean>
    suspend fun onCloseClientOfferSubscriptionOnBoarding()
}
