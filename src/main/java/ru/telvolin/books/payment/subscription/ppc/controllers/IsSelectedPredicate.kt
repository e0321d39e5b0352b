/*
 * Predicate that matches a subscription equal to the stored selection; with a null selection it
 * matches nothing.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription

private class IsSelectedPredicate(
    private val selectedSubscription: GeneralSubscription?,
) : (GeneralSubscription) -> Boolean {
    override fun invoke(sub: GeneralSubscription) = selectedSubscription == sub
}
