/*
 * Holds one billing period as an enum id plus name and display text, serializable and compared by
 * value on all three properties.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

class BillingPeriod(val id: BillingPeriodEnum,
                    val name: String,
                    val text: String) : Serializable {
    override fun equals(other: Any?): Boolean {
        return if (other !is BillingPeriod) {
            false
        } else id == other.id &&
                name == other.name &&
                text == other.text
    }

    /**
     * Folds id, name and text with the 31 multiplier, the same properties equals checks, so equal
     * periods always hash equally; the enum id hashes by identity, so the result can change
     * between runs.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "BillingPeriod(id=$id, name=$name, text=$text)"
    }
}
