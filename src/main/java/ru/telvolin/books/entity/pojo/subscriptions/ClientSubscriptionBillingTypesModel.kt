/*
 * Wraps a list of BillingTypes with a count; equality and hashing cover both, the list comparing
 * element by element through BillingTypes.equals and hashing in order. The count is stored as
 * given, independent of items.size.
 */
package ru.telvolin.books.entity.pojo.subscriptions

class ClientSubscriptionBillingTypesModel(
    val items: List<BillingTypes>,
    val count: Int
) {
    override fun equals(other: Any?): Boolean {
        return if (other !is ClientSubscriptionBillingTypesModel) {
            false
        } else items == other.items &&
                count == other.count
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClientSubscriptionBillingTypesModel(items=$items, count=$count)"
    }
}
