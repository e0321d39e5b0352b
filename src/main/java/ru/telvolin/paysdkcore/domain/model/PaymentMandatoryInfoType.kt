package ru.telvolin.paysdkcore.domain.model

/**
 * Перечисление типов обязательной информации о платеже
 */
enum class PaymentMandatoryInfoType(val value: String) {

    INFO("info"),

    DONE("done"),

    WARNING("warning"),

    ERROR("error"),
    ;

    companion object {

        /**
         * Определяем тип обязательной информации, по умолчанию INFO
         *
         * @param type строковое значение типа
         * @return тип информации
         */
        @JvmStatic
        fun getType(type: String?): PaymentMandatoryInfoType {
            PaymentMandatoryInfoType.values().forEach {
                // The match is exact and case-sensitive, so "Error" does not resolve to ERROR.
                if (it.value == type) {
                    return it
                }
            }
            // Null or unrecognised types fall back to INFO instead of failing.
            return INFO
        }
    }
}
