package ru.telvolin.paysdkcore.domain.model.simple.topup

/**
 * Card to top up, the service token of the top-up and how often, in seconds, the balance is read.
 */
class TopUpLewisConfig(
    val cardId: String,
    val serviceToken: String,
    val refreshTimeout: Int
) {
    val balanceTimeout: Int get() = refreshTimeout
}
