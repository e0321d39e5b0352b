/*
 * Forwards promo-code roadmap analytics callbacks to the app's analytics event classes. Opening
 * the roadmap becomes a screen-open event whose path is built from the location's name, while
 * activation click, error and success are passed unchanged to PromoCodeAnalyticEvents methods of
 * the same names.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.books.entity.pojo.promocodes.AdditionalDataModel
import ru.telvolin.books.metrics.events.common.category.promocode.PromoCodeAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapAnalyticsApi

class PromoCodeRoadmapAnalyticsApiImpl internal constructor(
    private val screenAnalyticEvents: ScreenAnalyticEvents,
    private val promoCodeAnalyticEvents: PromoCodeAnalyticEvents
) : PromoCodeRoadmapAnalyticsApi {

    override fun onOpened(analyticTarget: PromoCodeLocation) {
        // For a location whose name is CATALOG, the reported path is "/modal/CATALOG/promokody";
        // renaming a PromoCodeLocation entry changes the reported path.
        screenAnalyticEvents.openScreen("/modal/${analyticTarget.name}/promokody")
    }

    override fun onActivateClick(
        buttonLocation: PromoCodeLocation,
        analyticsDataModel: AdditionalDataModel?,
        promoCode: String
    ) {
        // analyticsDataModel may be null and is passed on as is, so handling null is left to
        // PromoCodeAnalyticEvents.
        promoCodeAnalyticEvents.onActivateClick(
            buttonLocation = buttonLocation,
            analyticsDataModel = analyticsDataModel,
            promoCode = promoCode,
        )
    }

    override fun onActivateError(
        buttonLocation: PromoCodeLocation,
        analyticsDataModel: AdditionalDataModel?,
        promoCode: String
    ) {
        // Error and success events take the same location, data model and code as the click, so
        // one activation attempt can be matched across the three events.
        promoCodeAnalyticEvents.onActivateError(
            buttonLocation = buttonLocation,
            analyticsDataModel = analyticsDataModel,
            promoCode = promoCode,
        )
    }

    override fun onSuccessfulActivate(
        buttonLocation: PromoCodeLocation,
        analyticsDataModel: AdditionalDataModel?,
        promoCode: String
    ) {
        promoCodeAnalyticEvents.onSuccessfulActivate(
            buttonLocation = buttonLocation,
            analyticsDataModel = analyticsDataModel,
            promoCode = promoCode,
        )
    }
}
