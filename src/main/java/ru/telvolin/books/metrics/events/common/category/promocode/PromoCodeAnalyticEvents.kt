/*
 * Declares promo code analytics events for three moments: tapping activate, a failed activation
 * and a successful one. Each takes the place of the button, optional extra data and the entered
 * code.
 */
package ru.telvolin.books.metrics.events.common.category.promocode

import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.books.entity.pojo.promocodes.AdditionalDataModel
import ru.telvolin.books.metrics.events.AnalyticEvents

interface PromoCodeAnalyticEvents : AnalyticEvents {
    fun onActivateClick(buttonLocation: PromoCodeLocation, analyticsDataModel: AdditionalDataModel?, promoCode: String)

    fun onActivateError(buttonLocation: PromoCodeLocation, analyticsDataModel: AdditionalDataModel?, promoCode: String)

    fun onSuccessfulActivate(buttonLocation: PromoCodeLocation, analyticsDataModel: AdditionalDataModel?, promoCode: String)
}
