/*
 * Builds the list of payment tools the user can choose from and keeps it, along with the current
 * choice, in the shared data. In the refill scenario the methods are fetched from the core
 * repository using the session id and the service id. In any other scenario the methods already
 * held in the shared payment info are reused. The stream clears the stored error on subscribe and
 * records any failure. It then appends SBP and new-card tools, sorts by order, stores the result
 * and picks a default tool. setCurrentPaymentTool and removeExtMobileCommerce act on the same
 * shared PaymentTools object, so they see whatever getPaymentTools last stored.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Observable
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.PaymentTools
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorObsEx

internal class PaymentToolsUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : PaymentToolsUseCase {

    override fun getPaymentTools(): Observable<SimplePaymentMethods> {
        // The scenario is read when getPaymentTools is called, not when the stream is subscribed,
        // because Observable.just takes a value that has already been evaluated.
        return Observable.just(shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL)
            .flatMap {
                if (it) {
                    paySdkCoreRepository
                        .getPaymentMethods(
                            shareDataRepository.getSessionId(),
                            shareDataRepository.getSharedData().servicesParams?.id ?: ""
                        )
                        .toObservable()
                } else {
                    Observable.just(shareDataRepository.getSharedData().paymentInfo?.simplePaymentMethods!!)
                }
            }
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorObsEx { error ->
                shareDataRepository.setError(error.payError)
            }
            .map {
                it
            }.map { tools ->
                tools.paymentMethods?.let {
                    // SBP and new-card entries are appended only when the response offers them and
                    // the list does not already hold them; nothing is added if paymentTools is null.
                    it.sbp?.takeIf { tools.paymentTools?.none { x -> x.complexType == PaymentToolComplexType.SBP } == true }?.let { sbp ->
                        tools.paymentTools?.add(
                            PaymentMethodTool(
                                cardType = PaymentMethodType.SBP,
                                isAutoPaymentAvailable = sbp.isAutoPaymentAvailable,
                                isLoyaltyAvailable = sbp.isLoyaltyAvailable,
                                order = sbp.order,
                                paymentMandatoryInfo = sbp.paymentMandatoryInfo,
                                complexType = PaymentToolComplexType.SBP,
                                complexTypeStr = PaymentToolComplexType.SBP.type,
                                toolTipText = null,
                                isFiscalDeliveryAvailable = sbp.isFiscalDeliveryAvailable,
                                sbp = sbp
                            )
                        )
                    }
                    // The new-card tool is built the same way as the SBP one, except that it
                    // carries no sbp object.
                    it.card?.takeIf { tools.paymentTools?.none { x -> x.complexType == PaymentToolComplexType.NEW_CARD } == true }?.let { card ->
                        tools.paymentTools?.add(
                            PaymentMethodTool(
                                cardType = PaymentMethodType.NEW_CARD,
                                isAutoPaymentAvailable = card.isAutoPaymentAvailable,
                                isLoyaltyAvailable = card.isLoyaltyAvailable,
                                order = card.order,
                                paymentMandatoryInfo = card.paymentMandatoryInfo,
                                complexType = PaymentToolComplexType.NEW_CARD,
                                complexTypeStr = PaymentToolComplexType.NEW_CARD.type,
                                toolTipText = null,
                                isFiscalDeliveryAvailable = card.isFiscalDeliveryAvailable
                            )
                        )
                    }
                }
                // The elvis operator binds tighter than the comparison, so a null list counts as
                // size 0 and is not sorted. sortBy is stable, so tools with equal order keep their
                // response order.
                if (tools.paymentTools?.size ?: 0 > 1) {
                    tools.paymentTools?.sortBy { it.order }
                }
                // The list must be stored before firstInitPaymentTools runs, because that method
                // reads the tools back from shared data.
                shareDataRepository.getSharedData().paymentTools.paymentMethods = tools
                firstInitPaymentTools()
                tools

            }
    }

    override fun getAvailablePaymentTools(): PaymentTools {
        return shareDataRepository.getSharedData().paymentTools
    }

    override fun setCurrentPaymentTool(tool: PaymentMethodTool) {
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool = tool
    }

    /**
     * Only the first EXT_MOBILE_COMMERCE tool is removed; any later duplicates stay in the list.
     */
    override fun removeExtMobileCommerce() {
        getAvailablePaymentTools().paymentMethods?.paymentTools?.remove(
            getAvailablePaymentTools().paymentMethods?.paymentTools?.firstOrNull { x ->
                x.complexType == PaymentToolComplexType.EXT_MOBILE_COMMERCE
            }
        )
        // Clearing the current tool is required, because firstInitPaymentTools does nothing while
        // a tool is already set; this makes it choose again from the reduced list.
        getAvailablePaymentTools().currentPaymentTool = null
        firstInitPaymentTools()
    }

    /**
     * An existing choice is kept. Otherwise the first tool flagged isSelected is used, or else the
     * first tool in the list is flagged and chosen. For example, with [A, B(isSelected)] the
     * choice becomes B, and with no flags A is flagged and chosen. An empty or null list leaves
     * the choice null.
     */
    private fun firstInitPaymentTools() {
        with(getAvailablePaymentTools()) {
            if (this.currentPaymentTool == null) {
                this.currentPaymentTool = this.paymentMethods?.paymentTools?.firstOrNull { x -> x.isSelected }
                if (this.currentPaymentTool == null) {
                    this.paymentMethods?.paymentTools?.firstOrNull()?.let {
                        it.isSelected = true
                        this.currentPaymentTool = it
                    }
                }
            }
        }
    }
}
