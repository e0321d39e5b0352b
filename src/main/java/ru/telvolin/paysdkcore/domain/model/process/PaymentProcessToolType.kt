package ru.telvolin.paysdkcore.domain.model.process

/** Класс типа инструмента подтверждения процессинга */
public enum class PaymentProcessToolType(val value: String) {
    /** Способ подтверждения через 3ds */
    CARD3DS("card3ds"),

    /** Способ подтверждения через 3ds2 */
    CARD3DS2("card3ds2"),

    /** Способ подтервждения через OTP */
    OTP("otp"),

    /** Способ подтверждения через SBP */
    EXT_AUTH("extAuth"),

    UNKNOWN("");

    public companion object {
        /**
         * Lets Java callers use this as a static method.
         */
        @JvmStatic
        fun getToolType(type: String?): PaymentProcessToolType {
            // The match is exact and case-sensitive. Null or any unmatched string maps to UNKNOWN
            // instead of throwing.
            return values().firstOrNull {
                it.value == type
            } ?: UNKNOWN
        }

    }
}
