package ru.telvolin.paysdkcore.domain.model.process

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/** Класс отражающий данные по совершению платежной транзакции */
public class PaymentProcessDomainModel(
    /** Платежный инструмент, который передается на проведении транзакции */
    public val paymentTool: PaymentMethodTool,
    /** Дополнительные данные для проведения транзакции */
    public val additionalProcess: PaymentAdditionalProcess?,
    /** Данные о лояльности, передаваемые на проведение транзакции */
    public val loyalty: PaymentLoyaltyProcess?,
    /**
     * Последний адрес возврата, в том числе после редиректа на другие сервисы,
     * в случае если транзакция не прошла на проверку
     * */
    public val redirectUrl: String?
)
