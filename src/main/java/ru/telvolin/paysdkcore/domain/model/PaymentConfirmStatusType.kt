package ru.telvolin.paysdkcore.domain.model

/**
 *  Перечисление статусов завершении операции успешной оплаты
 */
enum class PaymentConfirmStatusType(val status: String) {

    /** В процессе */
    IN_PROGRESS("inProgress"),

    /** Успешная оплата */
    EXECUTED("executed");

    companion object {

        /**
         * Определяем тип статуса ответа от платежного сервиса
         * если статус операции не найден возвращается успешный статус
         *
         * @param status статус
         * @return тип статуса
         */
        @JvmStatic
        fun getStatusType(status: String?): PaymentConfirmStatusType {
            values().forEach {
                // The match is exact and case-sensitive against the status string.
                if (it.status == status) {
                    return it
                }
            }
            // A null or unrecognised status is treated as a successful payment, not as one in
            // progress.
            return EXECUTED
        }
    }
}
