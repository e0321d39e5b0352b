/*
 * Factory that builds a PromoCodeRoadmap per caller: the three APIs are injected once and shared
 * by every roadmap it creates, while each call supplies its own coroutine scope and analytics
 * location.
 */
package ru.telvolin.promocode.roadmap

import kotlinx.coroutines.CoroutineScope

import ru.telvolin.books.entity.pojo.PromoCodeLocation

class PromoCodeRoadmapImpl(
    private val promoCodeRoadmapInputApi: PromoCodeRoadmapInputApi,
    private val promoCodeRoadmapOutputApi: PromoCodeRoadmapOutputApi,
    private val promoCodeRoadmapAnalyticsApi: PromoCodeRoadmapAnalyticsApi,
) : PromoCodeRoadmap.Factory {

    /**
     * Returns a new roadmap on each call; nothing is cached or reused.
     */
    override fun create(scope: CoroutineScope, analyticTarget: PromoCodeLocation): PromoCodeRoadmap {
        return PromoCodeRoadmap(
            scope = scope,
            inputApi = promoCodeRoadmapInputApi,
            outputApi = promoCodeRoadmapOutputApi,
            promoCodeRoadmapAnalyticsApi = promoCodeRoadmapAnalyticsApi,
            analyticTarget = analyticTarget,
        )
    }
}
