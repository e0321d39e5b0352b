package ru.telvolin.paysdkcore.domain.model.process

/** Дополнительные данные для процессинга транзакции */
class PaymentAdditionalProcess(
    /** фискализация транзакции */
    public val fiscalization: PaymentFiscalizationProcess?
)
