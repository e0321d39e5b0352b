package ru.telvolin.paysdkcore.domain.model

/**
 * General data model of the method executed in case of a low-level error that occurred in the network part
 */
enum class ErrorRequestMethod(val url: String) {
    /**
     * Information method
     */
    INFO("info"),

    /**
     * Payment processing method
     */
    PROCESS("process"),

    /**
     * Confirmation method
     */
    CONFIRM("confirm"),

    /**
     * W3DS confirmation method
     */
    W3DS_CONFIRM("confirm"),

    /**
     * Code resend method
     */
    RESEND_OTP("resend"),

    /**
     * Account Replenishment Method
     */
    REFILL("init"),

    /**
     * Services for user method
     */
    SERVICES("services"),

    /**
     * Get methods for user method
     */
    METHODS("methods"),

    /**
     * Method of getting configuration parameters
     */
    PARAMS("params"),
    /**
     * This is the fallback for lookups that match no other entry.
     */
    UNKNOWN("needUpdateErrorRequestMethod");

    companion object {
        /**
         * Helper for obtaining enums by value
         * @param urlSearch A value that represents the name of the called method that returned the error
         * @return The enum returned is the enum that matches the type value, if not found, returns UNKNOWN
         */
        @JvmStatic
        fun getMethod(urlSearch: String): ErrorRequestMethod {
            // CONFIRM and W3DS_CONFIRM share one url. The first declared entry wins, so this
            // lookup returns CONFIRM for it and never W3DS_CONFIRM.
            values().forEach {
                if (it.url == urlSearch) return it
            }
            return UNKNOWN
        }
    }
}
