/*
 * Creates an invoice for the top-up flow and caches the returned payment page URL. It reads the
 * session id and payment method tool from the shared data held by ShareDataRepository, builds the
 * request through PaymentProcessBuilderUseCase, and writes paymentPageUrl into that same tool's
 * sbp.sbpUrl. getInvoiceUrl reads that stored URL and clearInvoiceUrl resets it. The stored error
 * is cleared on subscribe and replaced with the payError of any failure.
 */
package ru.telvolin.paysdk.presentation.sbp.pay.usecase

import io.reactivex.Observable
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.PaymentProcessBuilderUseCase
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorObsEx

internal class TopUpLewisInvoiceCreateUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
    private val paymentProcessBuilderUseCase: PaymentProcessBuilderUseCase,
) : InvoiceCreateUseCase {

    /**
     * Запуск процесса создания инвоиса
     *
     * @param redirectUrl адрес редикта для создания инвоиса
     *
     * @return Observable<InvoiceCreate> результат выполнения
     */
    override fun startInvoiceCreate(redirectUrl: String?): Observable<InvoiceCreate> {
        // Starting from just(Unit) and flatMap defers reading shared data until subscription; if
        // topUpLewisInfo, its sessionId or its paymentMethodTool is null, the !! throws inside the
        // mapper, and RxJava emits that as an error on the stream instead of throwing from this
        // call.
        return Observable.just(Unit)
            .flatMap {
                paySdkCoreRepository
                    .createInvoice(
                        sessionIdHeader = shareDataRepository.getSharedData().topUpLewisInfo?.sessionId!!,
                        paymentProcessDomainModel = paymentProcessBuilderUseCase.buildParams(shareDataRepository.getSharedData().topUpLewisInfo?.paymentMethodTool!!, null, redirectUrl = redirectUrl),
                    )
                    .toObservable()
            }
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorObsEx { ex -> shareDataRepository.setError(ex.payError) }
            .map { invoice ->
                shareDataRepository.getSharedData().topUpLewisInfo?.paymentMethodTool?.sbp?.sbpUrl = invoice.paymentPageUrl
                // The URL is saved before the invoice is re-emitted, so subscribers can already
                // read it through getInvoiceUrl; if topUpLewisInfo, the tool or sbp is null, the
                // write is skipped silently but the invoice is still emitted.
                invoice
            }
    }

    /**
     * Возвращает url инвоиса
     *
     * @return String?
     */
    override fun getInvoiceUrl(): String? {
        // Null until a successful startInvoiceCreate has stored a URL, or after clearInvoiceUrl.
        return shareDataRepository.getSharedData().topUpLewisInfo?.paymentMethodTool?.sbp?.sbpUrl
    }

    /**
     * Очищает адрес инвоиса
     *
     */
    override fun clearInvoiceUrl() {
        // Does nothing if any link in the chain is null.
        shareDataRepository.getSharedData().topUpLewisInfo?.paymentMethodTool?.sbp?.sbpUrl = null
    }
}
