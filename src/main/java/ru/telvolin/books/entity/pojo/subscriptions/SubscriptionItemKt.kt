/*
 * isActive is true only when withAccessStatus holds and activeBeforeDateTime lies after now.
 * Because && short-circuits, the date is parsed only if access passes, and any exception from that
 * parse reaches the caller.
 */
@file:JvmName("SubscriptionItemKt")

package ru.telvolin.books.entity.pojo.subscriptions

import org.joda.time.DateTime

fun ClientGeneralSubscriptions.isActive(): Boolean {
    return withAccessStatus() && isSubscriptionTimeNotOver()
}

fun ClientGeneralSubscriptions.withAccessStatus(): Boolean {
    return clientSubscription.withAccessStatus()
}

private fun ClientGeneralSubscriptions.isSubscriptionTimeNotOver(): Boolean {
    return DateTime(clientSubscription.activeBeforeDateTime).isAfterNow
}
