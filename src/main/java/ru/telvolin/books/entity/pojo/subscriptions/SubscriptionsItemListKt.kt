/*
 * Helpers over subscription entries. They check whether a client subscription exists, test trial
 * state from either the client's trial end date or the offer's trialDays, and turn an entry into a
 * SubscriptionItem.
 */
@file:JvmName("SubscriptionsItemListKt")

package ru.telvolin.books.entity.pojo.subscriptions

import org.joda.time.DateTime

fun GeneralSubscription.isClientSubscription(): Boolean {
    return clientSubscription != null
}

fun ClientGeneralSubscriptions.isTrial(): Boolean {
    return clientSubscription.isTrial()
}

fun ClientSubscription.isTrial(): Boolean {
    // A blank or unparseable end date counts as not in trial, so this never throws.
    if (trialEndDateTime.isBlank()) return false
    return try {
        DateTime(trialEndDateTime).isAfterNow
    } catch (ex: Throwable) {
        false
    }
}

fun Subscription.isTrial(): Boolean {
    return trialDays != null && trialDays.value > 0
}

fun SubscriptionsItemList.toSubscriptionItem(): SubscriptionItem? {
    val clientSubscription = this.clientSubscription ?: return null
    return SubscriptionItem(clientSubscription, subscription)
}
