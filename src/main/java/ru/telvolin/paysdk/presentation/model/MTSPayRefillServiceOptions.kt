/*
 * Serializable holder for an optional phone and bill, compared, hashed and printed by those two
 * fields.
 */
package ru.telvolin.paysdk.presentation.model

import java.io.Serializable

class MTSPayRefillServiceOptions(
    val phone: String? = null,
    val bill: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MTSPayRefillServiceOptions) return false

        if (phone != other.phone) return false
        if (bill != other.bill) return false

        return true
    }

    /**
     * Null fields hash as 0; for example, phone null and bill null give 31*0+0 = 0.
     */
    override fun hashCode(): Int {
        var result = phone?.hashCode() ?: 0
        result = 31 * result + (bill?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MTSPayRefillServiceOptions(phone=$phone, bill=$bill)"
    }
}
