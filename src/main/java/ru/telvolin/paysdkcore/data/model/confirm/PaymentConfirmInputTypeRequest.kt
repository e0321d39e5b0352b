package ru.telvolin.paysdkcore.data.model.confirm

/**
 * Base of the bodies that confirm a payment step.
 */
public abstract class PaymentConfirmInputTypeRequest
