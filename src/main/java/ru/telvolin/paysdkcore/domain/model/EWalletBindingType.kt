package ru.telvolin.paysdkcore.domain.model

/**
 * General data model of possible types EWallet binding
 */
enum class EWalletBindingType(val bindingType: String) {
    /**
     * An electronic wallet account is the current account authorized in the Application
     */
    BOUND_CARD("BOUND_CARD"),

    /**
     * The web page of the e-wallet - the e-wallet does not know the authorized Application account
     */
    GENERAL_CARD("GENERAL_CARD"),

    /**
     * Unknown value
     */
    UNKNOWN("");

    companion object {
        /**
         * Helper for obtaining enums by value
         * @param type Type value to search for enum
         * @return Returns the enum that matches the type value, if not found, returns UNKNOWN
         */
        @JvmStatic
        fun getType(type: String): EWalletBindingType {
            // Matching is exact and case-sensitive, in declaration order. An unmatched value falls
            // through to UNKNOWN.
            values().forEach {
                if (it.bindingType == type) return it
            }
            // UNKNOWN is also what its own binding value maps to, so callers cannot tell an
            // unrecognised input from that value.
            return UNKNOWN
        }
    }
}
