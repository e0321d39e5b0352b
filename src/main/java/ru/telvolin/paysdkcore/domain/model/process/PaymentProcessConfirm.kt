package ru.telvolin.paysdkcore.domain.model.process

/**
 * Confirm step of the process: its type and the tool that confirms it.
 */
class PaymentProcessConfirm(
    val type: PaymentProcessConfirmType,
    val tool: PaymentProcessTool,
)
