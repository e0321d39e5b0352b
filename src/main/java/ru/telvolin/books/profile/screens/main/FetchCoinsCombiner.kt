package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

// Passes the auth flag through; the subscription and the trigger only cause a new emission.
internal class FetchCoinsCombiner : suspend (Boolean, SubscriptionItem, Unit) -> Boolean {

    /**
     * Returns auth unchanged, so false values also pass downstream and are never filtered here.
     */
    override suspend fun invoke(auth: Boolean, sub: SubscriptionItem, trigger: Unit): Boolean = auth
}
