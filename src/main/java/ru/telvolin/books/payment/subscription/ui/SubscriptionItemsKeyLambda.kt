package ru.telvolin.books.payment.subscription.ui

import ru.telvolin.books.payment.subscription.ui.widget.SubscriptionItemUi

// Content type of a subscription item: the item is looked up, but no content type is given.
internal class SubscriptionItemsKeyLambda(
    private val items: List<SubscriptionItemUi>,
) : (Int) -> Any? {
    override fun invoke(
        index: Int
    ): Any? {
        // An index outside items still throws IndexOutOfBoundsException, even though the value is
        // discarded.
        items[index]
        return null
    }
}
