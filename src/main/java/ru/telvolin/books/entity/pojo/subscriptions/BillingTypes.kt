/*
 * Describes one billing option a client can pick, with numeric id, name, display text and whether
 * wallet registration is required; unlike most neighbouring types it does not implement
 * Serializable.
 */
package ru.telvolin.books.entity.pojo.subscriptions

class BillingTypes(
    val id: Int,
    private val name: String,
    val text: String,
    val isWalletRegistrationRequired: Boolean
) {
    /**
     * The private name still counts toward equality, hashing and toString, so two options with the
     * same id but different names are unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is BillingTypes) {
            return false
        } else {
            id == other.id &&
                    name == other.name &&
                    text == other.text &&
                    isWalletRegistrationRequired == other.isWalletRegistrationRequired
        }
    }

    /**
     * Covers the same four properties as equals, in the same order, so equal options hash equally;
     * a Boolean contributes Boolean.hashCode, 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + isWalletRegistrationRequired.hashCode()
        return result
    }

    override fun toString(): String {
        return "BillingTypes(" +
                "id=$id, " +
                "name=$name, " +
                "text=$text, " +
                "isWalletRegistrationRequired=$isWalletRegistrationRequired" +
                ")"
    }
}
