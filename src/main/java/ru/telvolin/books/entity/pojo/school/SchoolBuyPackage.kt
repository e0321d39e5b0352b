/*
 * Records which package a purchase covers along with billing and client ids; it is not
 * Serializable, and equality needs all three ids to match.
 */
package ru.telvolin.books.entity.pojo.school

class SchoolBuyPackage(
    private val billingId: Int,
    private val clientId: Int,
    val packageId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolBuyPackage) return false

        if (billingId != other.billingId) return false
        if (clientId != other.clientId) return false
        if (packageId != other.packageId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing walks billingId, clientId, packageId with factor 31, e.g. ids 1, 2, 3 give
        // (1*31+2)*31+3 = 1026.
        var result = billingId.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + packageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchoolBuyPackage(billingId=$billingId, clientId=$clientId, packageId=$packageId)"
    }
}
