package ru.telvolin.paysdkcore.data.model.process

/**
 * Empty SBP block: its presence alone selects SBP.
 */
internal class PaymentProcessSBPPayRequest
