/*
 * Reports the outcome of buying a school package: a success flag, a message, an exception text,
 * whether a wallet must be registered first, and the purchase it concerns.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

class SchoolBuyPackageResponse(
    val isWalletRegistrationRequired: Boolean,
    private val exception: String,
    val isSuccess: Boolean,
    val message: String,
    val buyPackage: SchoolBuyPackage
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolBuyPackageResponse) return false

        if (isWalletRegistrationRequired != other.isWalletRegistrationRequired) return false
        if (exception != other.exception) return false
        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false
        // Comparing buyPackage relies on SchoolBuyPackage's own equals, which matches by its three
        // ids.
        if (buyPackage != other.buyPackage) return false

        return true
    }

    override fun hashCode(): Int {
        // All five fields feed the hash in declaration order, the same set equals checks, keeping
        // the two consistent.
        var result = isWalletRegistrationRequired.hashCode()
        result = 31 * result + exception.hashCode()
        result = 31 * result + isSuccess.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + buyPackage.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchoolBuyPackageResponse(isWalletRegistrationRequired=$isWalletRegistrationRequired, exception=$exception, isSuccess=$isSuccess, message=$message, buyPackage=$buyPackage)"
    }
}
