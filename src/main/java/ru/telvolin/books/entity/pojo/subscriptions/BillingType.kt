/*
 * Holds one payment method as an enum id plus name and display text; ClientSubscription keeps one
 * of these and compares it through this equals.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

class BillingType(val id: BillingTypeEnum,
                  val name: String,
                  val text: String) : Serializable {
    /**
     * Equal only when id, name and text all match, the same three properties hashCode folds.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is BillingType) {
            false
        } else id == other.id &&
                name == other.name &&
                text == other.text
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "BillingType(id=$id, name=$name, text=$text)"
    }
}
