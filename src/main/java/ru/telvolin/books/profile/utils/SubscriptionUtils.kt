package ru.telvolin.books.profile.utils

import ru.telvolin.books.entity.pojo.subscriptions.ClientGeneralSubscriptions

/**
 * Сравнение двух объектов класса [ClientGeneralSubscriptions]
 * @return FALSE - когда значимые поля объектов равны или оба объекта равны null
 * TRUE - хотя бы одно из их полей не равно, или только один из объектов равен null
 */
fun ClientGeneralSubscriptions?.isSubStatusChanged(subscriptions: ClientGeneralSubscriptions?): Boolean {
    return when {
        // This must come before the next branch, which would otherwise report two nulls as a
        // change.
        this == null && subscriptions == null -> false
        this == null || subscriptions == null -> true
        // Both are non-null from here on. A null nested value on both sides counts as unchanged.
        this.subscription?.id != subscriptions.subscription?.id -> true
        this.clientSubscription?.status != subscriptions.clientSubscription?.status -> true
        else -> this.clientSubscription?.activeBeforeDateTime != subscriptions.clientSubscription?.activeBeforeDateTime
    }
}
