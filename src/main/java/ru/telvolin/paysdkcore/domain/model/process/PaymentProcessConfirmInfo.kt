package ru.telvolin.paysdkcore.domain.model.process

import java.io.Serializable

/**
 * Data of one way to confirm a payment transaction.
 */
abstract class PaymentProcessConfirmInfo : Serializable
