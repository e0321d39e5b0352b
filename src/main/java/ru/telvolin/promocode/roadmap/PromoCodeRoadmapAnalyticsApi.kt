/*
 * Analytics hooks for the promo-code flow: one event when it opens at a location, and events for
 * the activate click, a successful activation and a failed one, each given the button location,
 * optional extra data and the entered code.
 */
package ru.telvolin.promocode.roadmap

import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.books.entity.pojo.promocodes.AdditionalDataModel

interface PromoCodeRoadmapAnalyticsApi {

    fun onOpened(analyticTarget: PromoCodeLocation)

    fun onActivateClick(
        buttonLocation: PromoCodeLocation,
        analyticsDataModel: AdditionalDataModel?,
        promoCode: String
    )

    fun onSuccessfulActivate(
        buttonLocation: PromoCodeLocation,
        analyticsDataModel: AdditionalDataModel?,
        promoCode: String
    )

    fun onActivateError(
        buttonLocation: PromoCodeLocation,
        analyticsDataModel: AdditionalDataModel?,
        promoCode: String
    )
}
