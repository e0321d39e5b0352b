/*
 * Analytics events for the premium screen: banner shown, and button taps with their text.
 */
package ru.telvolin.books.feature.banners.premium.premium.api

import ru.telvolin.books.entity.pojo.TextModel

interface PremiumScreenAnalyticApi {
    fun onWelcomeBannerShow()
    fun onButtonClick(text: TextModel)
}
