/*
 * Everything the profile component needs from outside. It is supplied by
 * ProfileDependenciesProvider and passed to the component factory, where each property becomes an
 * injectable binding.
 */
package ru.telvolin.books.profile.di.api

import android.content.Context
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

interface ProfileDependencies {
    val appScope: AppCoroutineScope
    val context: Context
    val networkChecker: NetworkChecker
    val payRoadMap: PayRoadmap
    /**
     * These are roadmap factories, not instances, so consumers build the roadmaps themselves.
     */
    val promoCodeRoadmapFactory: PromoCodeRoadmap.Factory
    val subscriptionRoadMapFactory: SubscriptionRoadMap.Factory
    val analyticProfileApi: AnalyticProfileApi
    val inputProfileApi: InputProfileApi
    val outputProfileApi: OutputProfileApi
    val composeClew: ComposeClew
}
