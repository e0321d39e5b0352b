package ru.telvolin.paysdkcore.domain.model.process

/** Класс отражает данные о баллах лояльности */
public class PaymentLoyaltyProcess(
    /** Количество баллов лояльности */
    public val amount: Int?,
)
