package ru.telvolin.paysdk.presentation.pay.lewis.usecase

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/**
 * UseCase для текущего Способа оплаты
 */
internal interface LewisPaymentToolUseCase {
    /**
     * Получить текущий [PaymentMethodTool]
     */
    fun getCurrentPaymentTool(): PaymentMethodTool?

    /**
     * Проверить, что доступен ровно один Способ оплаты
     */
    fun isNoHaveMorePaymentTools(): Boolean
}
