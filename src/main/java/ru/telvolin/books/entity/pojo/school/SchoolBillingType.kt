/*
 * Describes one billing option for school content by enum type and name, with an optional content
 * id; it is serializable and compares by all three fields.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum

class SchoolBillingType(
    private val contentId: String?,
    val billingTypeEnum: BillingTypeEnum,
    val name: String
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolBillingType) return false

        if (contentId != other.contentId) return false
        if (billingTypeEnum != other.billingTypeEnum) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A null contentId contributes 0, so two instances both lacking it still hash alike,
        // matching equals, where null equals null.
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + billingTypeEnum.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchoolBillingType(contentId=$contentId, billingTypeEnum=$billingTypeEnum, name=$name)"
    }
}
