/*
 * Converts a scenario string to PaymentScenarioType, mapping "preAuthPayment" to PAYMENT and any
 * unmatched value to UNKNOWN.
 */
package ru.telvolin.paysdkcore.domain.model.info

enum class PaymentScenarioType(val value: String) {
    PAYMENT("payment"),
    PAYMENT_TOKEN_CREATE("paymentTokenCreate"),
    SUBSCRIPTION_CREATE("subscriptionCreate"),
    SUBSCRIPTION_PAYMENT_TOOL_UPDATE("subscriptionPaymentToolUpdate"),
    SUBSCRIPTION_CREATE_DELAYED("subscriptionCreateDelayed"),
    SUBSCRIPTION_RECOVERY("subscriptionRecovery"),
    /**
     * REFILL and REFILL_LEWIS share one value, so a matching input returns REFILL, the earlier
     * entry, and getScenarioType never yields REFILL_LEWIS.
     */
    REFILL("only manual setup"),
    REFILL_LEWIS("only manual setup"),
    UNKNOWN(""),
    ;

    companion object {
        @JvmStatic
        fun getScenarioType(type: String?): PaymentScenarioType {
            // This check runs before the scan because no entry carries "preAuthPayment" as its
            // value.
            if (type == "preAuthPayment") {
                return PAYMENT // pre-authorized payments are handled as regular payments
            }
            for (scenarioType in entries) {
                if (scenarioType.value == type) {
                    return scenarioType
                }
            }
            return UNKNOWN
        }
    }
}
