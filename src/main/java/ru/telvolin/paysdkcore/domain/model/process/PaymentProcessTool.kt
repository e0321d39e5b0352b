package ru.telvolin.paysdkcore.domain.model.process

/**
 * Класс, содержащий конфигурационные данные по вариантам проводек платежных транзакций
 *
 * @property type тип транзакции
 * @property card3ds данные для возможности проведения транзакции через 3DS
 * @property card3ds2 данные для возможности проведения транзакции через 3DS2
 * @property otp данные для возможности проведения транзакции через OTP
 * @property extAuth данные для возможности проведения транзакции через SBP
 *
 * @property confirmInfo данные, указанные для конкретного типа подтвержения платежной транзакции
 */
class PaymentProcessTool(
    /** Тип конфигурации для проведения транзакции */
    val type: PaymentProcessToolType,
    private val card3ds: PaymentProcessCard3DS?,
    private val card3ds2: PaymentProcessCard3DS2?,
    private val otp: ConfirmOTP?,
    private val extAuth: PaymentProcessExtAuth?
) {
    /**
     * Returns only the field that matches type, even if other fields are set. Gives null for
     * UNKNOWN or when the matching field is null.
     */
    fun getConfirmInfo(): PaymentProcessConfirmInfo? {
        // The when covers every enum value, so adding a type requires a new branch here.
        return when (type) {
            PaymentProcessToolType.CARD3DS -> card3ds
            PaymentProcessToolType.CARD3DS2 -> card3ds2
            PaymentProcessToolType.OTP -> otp
            PaymentProcessToolType.EXT_AUTH -> extAuth
            PaymentProcessToolType.UNKNOWN -> null
        }
    }
}
