/*
 * Contract for creating a payment invoice and for reading or clearing the SBP URL it leaves
 * behind.
 */
package ru.telvolin.paysdk.presentation.sbp.pay.usecase

import io.reactivex.Observable
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate

interface InvoiceCreateUseCase {
    fun startInvoiceCreate(redirectUrl: String?): Observable<InvoiceCreate>
    fun getInvoiceUrl(): String?
    fun clearInvoiceUrl()
}
