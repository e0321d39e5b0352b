/*
 * Converts a raw period string to a PaymentInfoPeriodType by a linear scan over entries, falling
 * back to UNKNOWN.
 */
package ru.telvolin.paysdkcore.domain.model.info

enum class PaymentInfoPeriodType (val value: String) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year"),
    UNKNOWN(""),
    ;

    companion object {
        @JvmStatic
        fun getPeriodType(type: String?): PaymentInfoPeriodType {
            // The match is exact and case-sensitive, so "Month" or null returns UNKNOWN.
            for (periodType in entries) {
                if (periodType.value == type) {
                    return periodType
                }
            }
            return UNKNOWN
        }
    }

}
