/*
 * Possible roadmap results: initial, some other kind of code, or a book discount carrying its
 * extra data and the code.
 */
package ru.telvolin.promocode.roadmap

import ru.telvolin.books.entity.pojo.promocodes.AdditionalDataModel

sealed class PromoCodeRoadmapResult {

    object Init: PromoCodeRoadmapResult()

    object AnotherPromoCode: PromoCodeRoadmapResult()

    data class BookDiscountPromoCode(
        val additionalDataModel: AdditionalDataModel,
        val promoCode: String
    ): PromoCodeRoadmapResult()

}
