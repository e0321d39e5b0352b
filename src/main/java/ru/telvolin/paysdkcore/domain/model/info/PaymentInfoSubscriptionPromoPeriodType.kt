/*
 * Converts a raw promo duration string to QUANT or DATE by exact value match over entries,
 * returning UNKNOWN otherwise.
 */
package ru.telvolin.paysdkcore.domain.model.info

enum class PaymentInfoSubscriptionPromoPeriodType(val value: String) {
    QUANT("quant"),
    DATE("date"),
    UNKNOWN(""),
    ;

    companion object {
        @JvmStatic
        fun getPromoPeriodType(type: String?): PaymentInfoSubscriptionPromoPeriodType {
            // Null or a case-different input such as "Date" falls through to UNKNOWN.
            for (promoType in entries) {
                if (promoType.value == type) {
                    return promoType
                }
            }
            return UNKNOWN
        }
    }
}
