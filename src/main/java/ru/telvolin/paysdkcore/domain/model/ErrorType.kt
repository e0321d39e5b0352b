package ru.telvolin.paysdkcore.domain.model

/**
 * Types of errors
 * @property errorCode Error code, empty for errors that have no server code
 */
enum class ErrorType(val errorCode: String) {

    /**
     * The errors getting from server
     */
    ERROR_PROCESSING_OPERATION("00199997"),
    ERROR_VALIDATION_DATA("00199998"),
    ERROR_UNEXPECTED("00199999"),

    /**
     * The errors getting from mAPI level
     */
    ERROR_SESSION_NOT_FOUND("00100001"),
    ERROR_INVALID_WEBSSO_TOKEN("00100002"),
    ERROR_PAYMENT_IS_COMPLETED("00100003"),
    ERROR_BROKEN_OPERATION("00100004"),
    ERROR_MISSING_HEADER("00100005"),
    ERROR_INVALID_HEADER_FORMAT("00100006"),
    ERROR_REPEAT_REQUEST_CODE("00100007"),
    ERROR_REPEATED_SMS_CODE_IS_EXCEEDED("00100008"),
    NO_PARES_VALUE("00100010"),
    ERROR_NO_PAYMENT_TOOLS("00100011"),
    CHANGE_PAYMENT_TOOL("00100013"),
    EXCEEDING_THE_LIMIT_OF_OPERATIONS("00100014"),
    REFILL_IS_NOT_POSSIBLE("00100039"),

    /**
     * Payment confirmation and card data errors
     */
    ERROR_INVALID_CONFIRMATION_CODE("02005001"),
    ERROR_CARD_EXPIRED("02005002"),
    ERROR_INVALID_CONFIRMATION("02005003"),
    ERROR_PAY_SESSION("02005008"),
    ERROR_INSUFFICIENT_FUNDS("02005009"),
    ERROR_INVALID_CARD_CVC("02005011"),
    ERROR_INVALID_CARD_DATE("02005013"),
    ERROR_INVALID_CARD_NUMBER("02005014"),
    ERROR_INVALID_CARD_HOLDER_NAME("02005015"),
    ACQUIRING_BANK_REFUSAL("02005016"),
    REFUSAL_OF_THE_ISSUING_BANK("02005017"),

    /**
     * Errors for subscription flow
     */
    ERROR_PROVIDER_UNAVAILABLE("03000001"),
    ERROR_SUBSCRIPTION_NOT_FOUND("03000007"),
    ERROR_INVALID_OPERATION_FOR_SUBSCRIPTION("03000008"),
    ERROR_PROCESSING_CONFIRM_CODE("03005002"),
    /**
     * These codes lie outside the subscription range used above, but lookup goes by exact value
     * only, so grouping has no effect on the result.
     */
    ERROR_PAY_REJECTED("00100020"),
    ERROR_PAY_DECLINED("00106403"),

    /**
     * Autopayment error
     */
    ERROR_AUTOPAYMENT_INVALID_CONFIRMATION_OTP("50505005"),

    /**
     * Data transfer errors
     */
    ERROR_NETWORK_CONNECTION(""),
    ERROR_SECURITY_EXCEPTION_CHECK_INTERNET_PERMISSIONS(""),
    ERROR_NETWORK_ON_MAIN_THREAD_EXCEPTION(""),

    /**
     * Error not enough money on balance method
     */
    ERROR_NOT_ENOUGH_MONEY(""),

    /**
     * Success return balance method
     */
    ERROR_SUCCESS_BALANCE_MONEY_RETURN(""),

    /**
     * Configuration errors
     */
    ERROR_NO_HAVE_CONFIG(""),

    /**
     * The error is unknown
     */
    ERROR_UNKNOWN("");

    companion object {
        /**
         * Determining the type of the error being issued
         * @param errorCode Error code
         * @return Error type if it is known, otherwise [ERROR_UNKNOWN]
         */
        @JvmStatic
        fun getErrorType(errorCode: String?): ErrorType {
            // Several entries share a code, and the first declared one is returned for it.
            // Reordering entries changes the result, and ERROR_UNKNOWN is not reached for such a
            // shared code. A null code matches no entry, because every errorCode is non-null, so
            // null yields ERROR_UNKNOWN.
            values().forEach {
                if (it.errorCode == errorCode) return it
            }
            return ERROR_UNKNOWN
        }
    }
}
