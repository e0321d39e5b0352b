/*
 * Creates a payment invoice for the current payment tool and stores the returned payment page URL
 * as that tool's SBP URL in shared data. startInvoiceCreate first sends service params if the
 * scenario needs them, then creates the invoice from the session id and the built process params.
 * It clears the shared error on subscribe and records a failure there. getInvoiceUrl and
 * clearInvoiceUrl read and reset that same stored URL.
 */
package ru.telvolin.paysdk.presentation.sbp.pay.usecase

import io.reactivex.Observable
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.PaymentProcessBuilderUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisServiceParamsUseCase
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorObsEx

internal class InvoiceCreateUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
    private val paymentProcessBuilderUseCase: PaymentProcessBuilderUseCase,
    private val serviceParamsUseCase: ServiceParamsUseCase,
    private val lewisServiceParamsUseCase: LewisServiceParamsUseCase
) : InvoiceCreateUseCase {

    override fun startInvoiceCreate(redirectUrl: String?): Observable<InvoiceCreate> {
        // The scenario type is read when startInvoiceCreate is called, not when the stream is
        // subscribed, and the flatMap below branches on this captured value.
        val scenarioType = shareDataRepository.getSharedData().scenarioType

        return Observable.just(scenarioType)
            .flatMap {
                // Any other scenario skips sending params and emits Unit, so the invoice step
                // still runs.
                when (scenarioType) {
                    PaymentScenarioType.REFILL -> serviceParamsUseCase.sendServiceParams().toObservable()
                    PaymentScenarioType.REFILL_LEWIS -> lewisServiceParamsUseCase.sendServiceParams().toObservable()
                    else -> Observable.just(Unit)
                }
            }.flatMap {
                val sessionId = shareDataRepository.getSessionId()
                // If no payment tool is selected, this throws inside flatMap, and RxJava turns
                // that into an onError of the stream that reaches the error step below.
                val paymentTool = shareDataRepository.getSharedData().paymentTools.currentPaymentTool!!
                paySdkCoreRepository.createInvoice(
                    sessionIdHeader = sessionId,
                    paymentProcessDomainModel = paymentProcessBuilderUseCase.buildParams(
                        paymentTool, shareDataRepository.getSharedData().fiscalData, redirectUrl = redirectUrl
                    )
                ).toObservable()
            }
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorObsEx {
                shareDataRepository.setError(it.payError)
            }
            .map {
                // The SBP URL is overwritten only when the current tool and its sbp data both
                // exist; the invoice itself passes through unchanged.
                shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.sbp?.sbpUrl = it.paymentPageUrl
                it
            }
    }

    override fun getInvoiceUrl(): String? = shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.sbp?.sbpUrl

    override fun clearInvoiceUrl() {
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.sbp?.sbpUrl = null
    }
}
