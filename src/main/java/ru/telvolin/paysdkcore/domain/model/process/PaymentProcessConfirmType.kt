/*
 * Turns a raw confirmation type string into an enum constant by exact match on its value, with
 * UNKNOWN as the fallback.
 */
package ru.telvolin.paysdkcore.domain.model.process

/** Класс типа конфигурации процессинга */
public enum class PaymentProcessConfirmType(public val value: String) {
    /** Подтверждение платежной транзакции */
    PAYMENT("payment"),

    /** Подтверждение создания подписки */
    SUBSCRIPTIONS("subscriptions"),

    UNKNOWN("");

    public companion object {
        @JvmStatic
        public fun getConfirmType(type: String?): PaymentProcessConfirmType {
            // Matching is case-sensitive, so "Payment" or null gives UNKNOWN, and "" also matches
            // UNKNOWN's own value.
            return values().firstOrNull {
                it.value == type
            } ?: UNKNOWN
        }
    }
}
