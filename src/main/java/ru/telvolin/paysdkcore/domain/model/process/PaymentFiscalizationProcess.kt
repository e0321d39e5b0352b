package ru.telvolin.paysdkcore.domain.model.process

/** Класс отражающий данные для необходимые для фискализации */
public class PaymentFiscalizationProcess(
    /** Телефон для фискализации */
    public val phone: String? = null,
    /** Электронная почта для фискализации */
    public val email: String? = null
)
