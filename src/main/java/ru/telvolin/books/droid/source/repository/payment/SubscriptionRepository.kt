package ru.telvolin.books.droid.source.repository.payment

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

fun isStatusChanged(
    newSubs: List<SubscriptionItem>,
    oldSubs: List<SubscriptionItem>
): Boolean {
    val newSubsStatuses = newSubs.map {
        Triple(it.clientSubscription.status, it.clientSubscription.activeBeforeDateTime, it.clientSubscription.subscriptionId) }
    val oldSubsStatuses = oldSubs.map {
        Triple(it.clientSubscription.status, it.clientSubscription.activeBeforeDateTime, it.clientSubscription.subscriptionId) }
    // Any triple present on only one side counts as a change. Order and duplicates are ignored.
    val diff = newSubsStatuses diff oldSubsStatuses
    return diff.isNotEmpty()
}

/**
 * Symmetric difference: [a, b] diff [b, c] gives [a, c].
 */
infix fun <T> List<T>.diff(list: List<T>): List<T> {
    val thisDiff = this - list.toSet()  // Using toSet() for faster check of containment
    val listDiff = list - this.toSet()
    return (thisDiff + listDiff).toList()
}
