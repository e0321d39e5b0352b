package ru.telvolin.paysdkcore.domain.model

/**
 *  Перечисление типов платежных средств
 *
 *  Mастеркарт - MASTERCARD,
 *  Mир - MIR,
 *  Visa - VISA,
 *  Новая карта - NEW_CARD,
 *  Gpay - GOOGLE_PAY,
 *  Spay - SAMSUNG_PAY,
 *  Pay(СБП) - SBP,
 *  Неизвестный - UNKNOWN
 */
enum class PaymentMethodType(val value: String) {

    /**
     * Each value must equal the incoming type string exactly. Lookup is case-sensitive, so "visa"
     * resolves to UNKNOWN.
     */
    MASTERCARD("MASTERCARD"),
    MIR("MIR"),
    VISA("VISA"),
    NEW_CARD("NEW_CARD"),
    GOOGLE_PAY("GOOGLE_PAY"),
    SAMSUNG_PAY("SAMSUNG_PAY"),
    SBP("SBP"),
    UNKNOWN("")
    ;

    companion object {

        /**
         * Ищем соответствие платежного сервиса типу платежа
         * В случае отсутствия соотвествующего типа платежа - возвращается UNKNOWN
         *
         * @param type тип платежного инструмента
         * @return тип платежного инструмента или UNKNOWN
         */
        @JvmStatic
        fun getMethodType(type: String?): PaymentMethodType {
            PaymentMethodType.values().forEach {
                if (it.value == type) {
                    return it
                }
            }
            // Null or unmatched type strings give UNKNOWN instead of failing.
            return UNKNOWN
        }
    }
}
