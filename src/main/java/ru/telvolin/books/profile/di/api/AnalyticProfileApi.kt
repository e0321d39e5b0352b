/*
 * Analytics callbacks the profile feature reports through, extending the subscription roadmap
 * analytics contract so one implementation serves both.
 */
package ru.telvolin.books.profile.di.api

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBannerType
import ru.telvolin.books.profile.screens.main.ProfileSubscriptionButtonType
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapAnalyticApi

interface AnalyticProfileApi : SubscriptionRoadMapAnalyticApi {
    fun onBannerButtonClick(bannerType: SubscriptionBannerType)
    fun onSubscriptionBannerShowed(bannerType: SubscriptionBannerType)
    fun onProfileOpen()
    fun onLoginButtonClick(isFromPopup: Boolean)
    /**
     * A free-form event where the caller supplies both the event name and its string parameters.
     */
    fun onChatEvent(name: String, params: Map<String, String>)
    fun onSubscriptionCardShow(subName: String, isTrial: Boolean, statusName: String)
    fun onSubscriptionButtonShow(buttonType: ProfileSubscriptionButtonType)
    fun onSubscriptionButtonClick(buttonType: ProfileSubscriptionButtonType)
    fun onAllServicesClicked()
    /**
     * Takes the same count and isFreeze arguments as onPaidBookShowed.
     */
    fun onPaidBookButtonClick(count: Int, isFreeze: Boolean)
    fun onPaidBookShowed(count: Int, isFreeze: Boolean)
}
