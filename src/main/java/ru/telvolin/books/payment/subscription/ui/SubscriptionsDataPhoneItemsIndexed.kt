package ru.telvolin.books.payment.subscription.ui

/**
 * Тип содержимого пунктов списка по индексу: всегда null.
 */
class SubscriptionsDataPhoneItemsIndexed(
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(id: Int): Any? {
        // Indexing throws IndexOutOfBoundsException for an id outside the list. The value itself
        // is discarded.
        items[id]
        return null
    }
}
