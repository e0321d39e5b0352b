package ru.telvolin.paysdkcore.domain.model.process

/**
 * Confirmation data for 3DS2. The server transaction id is not exposed.
 */
class PaymentProcessCard3DS2(
    private val threeDsServerTransId: String?,
    /** URL для 3DS2 фингерпринтинга */
    public val threeDsMethodUrl: String?,
    /** Данные 3DS2 для отправки на URL фингерпринтинга */
    public val threeDsMethodData: String?
) : PaymentProcessConfirmInfo()
