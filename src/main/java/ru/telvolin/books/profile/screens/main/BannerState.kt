/*
 * Models the subscription banner as loaded SubscriptionBanner data, loading, error or absent.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBanner

sealed class BannerState {
    data class Data(val data: SubscriptionBanner): BannerState()
    object ErrorBanner: BannerState()
    object NoBanner: BannerState()
    object Loading: BannerState()
}
