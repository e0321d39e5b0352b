/*
 * Produces the Lewis screen's payment-method list: a single SBP tool, wrapped in
 * SimplePaymentMethods, written into the shared payment-tools state. That state is then used to
 * choose the current tool if none is set yet. The work runs inside map, so it happens on each
 * subscription, and every subscriber overwrites the stored methods. This stored state is what
 * LewisPaymentToolUseCaseImpl later reads.
 */
package ru.telvolin.paysdk.presentation.pay.lewis.usecase

import io.reactivex.Observable

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.PaymentTools
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * Имплементация [LewisPaymentToolsUseCase]
 * @property shareDataRepository - [ShareDataRepository]
 *
 * @constructor
 */
internal class LewisPaymentToolsUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : LewisPaymentToolsUseCase {
    override fun getPaymentTools(): Observable<SimplePaymentMethods> {
        // Starting from just(Unit) and mapping delays building the list until subscription, and
        // repeats it for every subscriber.
        return Observable.just(Unit)
            .map {
               val list: MutableList<PaymentMethodTool> = mutableListOf()
                // The SBP tool is built with loyalty, autopayment and fiscal delivery switched
                // off, and with no tooltip.
                val pm = PaymentMethodTool(
                    cardType = PaymentMethodType.SBP,
                    complexType = PaymentToolComplexType.SBP,
                    complexTypeStr = PaymentToolComplexType.SBP.type,
                    isLoyaltyAvailable = false, isAutoPaymentAvailable = false, isFiscalDeliveryAvailable = false, toolTipText = null
                )
                list.add(pm)
                val methods = SimplePaymentMethods(list, null)
                // Если способов больше 1го, то сортируем список по порядку
                with(methods.paymentTools) {
                    if (this.size > 1) {
                        sortBy { pMethod ->
                            pMethod.order
                        }
                    }
                }
                // The list must be stored before firstInitPaymentTools runs, because that method
                // reads it back through getAvailablePaymentTools.
                shareDataRepository.getSharedData().paymentTools.paymentMethods = methods
                firstInitPaymentTools()
                methods
            }
    }

    /**
     * Returns the live shared PaymentTools object, so changes made to it are visible to every
     * other reader of ShareDataRepository.
     */
    fun getAvailablePaymentTools(): PaymentTools =
        shareDataRepository.getSharedData().paymentTools

    /**
     * Selection order is as follows: keep an existing current tool, otherwise take the first tool
     * with isSelected set, otherwise mark the first tool selected and use it. For example, with
     * [A, B] and only B selected, the result is B. With neither selected, A gets isSelected =
     * true. An empty or null list leaves the current tool null.
     */
    private fun firstInitPaymentTools() {
        with(getAvailablePaymentTools()) {
            // A tool chosen earlier is kept even after a later subscription replaces
            // paymentMethods.
            if (currentPaymentTool == null) {
                currentPaymentTool = paymentMethods?.paymentTools?.firstOrNull { it.isSelected }
                if (currentPaymentTool == null) {
                    paymentMethods?.paymentTools?.firstOrNull()?.let { payMethod ->
                        payMethod.isSelected = true
                        currentPaymentTool = payMethod
                    }
                }
            }
        }
    }
}
