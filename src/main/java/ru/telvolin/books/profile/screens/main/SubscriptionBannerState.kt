/*
 * Holder for the auth flag, school flag and optional subscription.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

class SubscriptionBannerState internal constructor(
    val auth: Boolean,
    val school: Boolean,
    val sub: SubscriptionItem?,
)
