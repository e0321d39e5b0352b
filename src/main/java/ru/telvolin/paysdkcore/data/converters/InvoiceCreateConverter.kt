package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.invoice.create.response.InvoiceCreateResponse
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate

/**
 * Конвертор InvoiceCreate из data в domain
 */
internal class InvoiceCreateConverter {

    /**
     * Конвертирование InvoiceCreateResponse в InvoiceCreate
     */
    fun convertToDomain(invoiceCreateResponse: InvoiceCreateResponse): InvoiceCreate =
        InvoiceCreate(
            paymentPageUrl = invoiceCreateResponse.paymentPageUrl,
        )
}
