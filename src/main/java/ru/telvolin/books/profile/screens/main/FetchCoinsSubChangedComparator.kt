/*
 * Wraps isSubStatusChanged as a two-argument function value, passing the old and new
 * SubscriptionItem through in that order and returning its result unchanged.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.profile.utils.isSubStatusChanged

internal object FetchCoinsSubChangedComparator : (SubscriptionItem, SubscriptionItem) -> Boolean {

    override fun invoke(old: SubscriptionItem, new: SubscriptionItem): Boolean = isSubStatusChanged(
        old, new,
    )
}
