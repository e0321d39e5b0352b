package ru.telvolin.paysdkcore.domain.model.invoice.create

/**
 * Result of invoice creation: only the payment page URL is kept.
 */
class InvoiceCreate(
    /** Ссылка на платежную страницу */
    public val paymentPageUrl: String
)
