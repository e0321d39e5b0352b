/*
 * Supplies the premium banner screen with its link source and its analytics hooks. The link is
 * read from the current auth's premium data each time it is requested, and outside release builds
 * a fixed URL is returned when no premium data exists. Screen events go to the subscription
 * analytics, with button text resolved through the Android context first.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import ru.telvolin.books.core.utils.isReleaseVersion
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenAnalyticApi
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenInputApi
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents

class PremiumModule {

    fun providePremiumInputApi(authProxy: AuthProxy): PremiumScreenInputApi {
        return object : PremiumScreenInputApi {
            override suspend fun getPremiumLink(): String? {
                val auth = authProxy.getAuth()
                val premium = auth?.premium
                // In release builds, or whenever premium data exists, the result is the premium
                // link, so in release a missing auth or premium gives null.
                return if (isReleaseVersion() || premium != null) {
                    premium?.link
                } else {
                    // Здесь на время разработки просто проходит заглушка
                    "https://www.google.com/"
                }
            }
        }
    }

    fun providePremiumScreenAnalyticApi(
        context: Context,
        subscriptionsEvent: SubscriptionAnalyticEvents,
    ): PremiumScreenAnalyticApi {
        return object : PremiumScreenAnalyticApi {
            override fun onWelcomeBannerShow() {
                subscriptionsEvent.onPremiumBannerShowed()
            }

            override fun onButtonClick(text: TextModel) {
                subscriptionsEvent.onButtonClickOnPremiumBanner(text.asString(context))
            }
        }
    }
}
