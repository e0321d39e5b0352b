package ru.telvolin.paysdkcore.domain.model.process

import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

/** Информация по определению типа проведения транзакции */
public class PaymentProcessInfo(
    /** Данные для проведению конфигурации проведению */
    public val confirm: PaymentProcessConfirm?,
    /** Данные, если платежная транзакция прошла на проверку */
    public val result: PaymentSuccessResult?
)
