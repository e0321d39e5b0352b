/*
 * Checks and activates promo codes through the interactor, with toResult wrapping each outcome in
 * a Response. contentId is nullable and is passed through as given.
 */
package ru.telvolin.books.droid.source.repository.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.promocodes.CheckPromoCodeModel
import ru.telvolin.books.interactors.promocode.PromoCodeInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

@StabilityInferred(parameters = 0)
class PromoCodeRepository(private val interactor: PromoCodeInteractor) {

    suspend fun checkPromoCode(promoCode: String, contentId: Int?): Response<ServerData<CheckPromoCodeModel>> =
        toResult { interactor.checkPromoCode(promoCode, contentId) }

    /**
     * Unlike checkPromoCode, this returns only a Boolean inside ServerData, not a
     * CheckPromoCodeModel.
     */
    suspend fun activatePromoCode(promoCode: String, contentId: Int?): Response<ServerData<Boolean>> =
        toResult { interactor.activatePromoCode(promoCode, contentId) }
}
