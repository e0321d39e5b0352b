/*
 * Declares what the premium component takes from the host: composeClew, clew, and the premium
 * screen's input and analytic APIs. Dagger lets the component's graph use each of these members.
 */
package ru.telvolin.books.feature.banners.premium.di

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenAnalyticApi
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenInputApi
import ru.telvolin.clew.modo.Clew

interface PremiumDependencies {
    val composeClew: ComposeClew

    fun getPremiumScreenInputApi(): PremiumScreenInputApi

    fun getPremiumScreenAnalyticApi(): PremiumScreenAnalyticApi

    val clew: Clew
}
