/*
 * Loads simple payment services through the core repository and keeps the user's choices in the
 * mutable shared data of ShareDataRepository, so each getter returns what an earlier setter left
 * there. Choosing a phone or bill service first replaces the refill options with the raw value,
 * then stores the formatted value with the service params and description.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.presentation.model.internal.PaymentTools
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx
import ru.telvolin.paysdkuikit.ext.formatBill
import ru.telvolin.paysdkuikit.ext.formatPhone

internal class SimpleServicesUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : SimpleServicesUseCase {

    override fun getSimpleServices(
        servicesParams: Map<String, String>,
        sessionId: String?
    ): Single<PaymentSimpleServices> {
        // An explicit sessionId wins; with null, the id stored in the shared repository is read
        // once, when this method is called.
        return paySdkCoreRepository.simpleInitServices(
            sessionIdHeader = sessionId ?: shareDataRepository.getSessionId(),
            servicesParams = servicesParams
        ).doOnSubscribe {
            // Runs on every subscription, so a retried request starts without the previous
            // attempt's error.
            shareDataRepository.cleanError()
        }.paySdkDoOnErrorEx {
            // The failure's payError is recorded in the shared repository.
            shareDataRepository.setError(it.payError)
        }.map { it }
    }

    override fun isBillValid(bill: String?): Boolean {
        // Only lengths 9, 11, 12 and 13 pass; a 10-character bill fails, and a null bill fails
        // both checks because a null length is never 9 and is not in the range.
        return bill?.length == 9 || bill?.length in 11..13
    }

    override fun getServices(): PaymentSimpleServices {
        // Returns an empty service list when none is stored, for example after cleanServiceParams.
        return shareDataRepository.getSharedData().initPaymentServices ?: PaymentSimpleServices(emptyList())
    }

    override fun getPresettedPhone(): String {
        // Refill options are read but no preset phone is applied
        shareDataRepository.getInitOptions().refillOptions
        return ""
    }

    override fun getPresettedBill(): String {
        // Refill options are read but no preset bill is applied
        shareDataRepository.getInitOptions().refillOptions
        isBillValid("")
        return ""
    }

    override fun setServices(services: PaymentSimpleServices) {
        shareDataRepository.getSharedData().initPaymentServices = services
    }

    override fun setChoosedPhoneService(
        servicesParams: SimpleServiceParams,
        phone: String,
        refillServiceDescriptionInfo: RefillServiceDescriptionInfo,
        backToInputFragment: Boolean
    ) {
        // The refill options are replaced by an object built from the phone alone, so a previously
        // pressed bill is not kept in it.
        setPressedPhone(phone)
        with(shareDataRepository.getSharedData()) {
            this.serviceDescriptionInfo = refillServiceDescriptionInfo
            // payDetails holds the display-formatted phone, while the refill options keep the
            // phone as typed.
            this.payDetails = formatPhone(phone)
            this.servicesParams = servicesParams
            this.backToInputFragment = backToInputFragment
        }
    }

    override fun setPressedPhone(phone: String) {
        shareDataRepository.setRefillServiceOptions(
            MTSPayRefillServiceOptions(phone = phone)
        )
    }

    override fun setChoosedBillService(
        servicesParams: SimpleServiceParams,
        bill: String,
        refillServiceDescriptionInfo: RefillServiceDescriptionInfo,
        backToInputFragment: Boolean
    ) {
        setPressedBill(bill)
        with(shareDataRepository.getSharedData()) {
            this.serviceDescriptionInfo = refillServiceDescriptionInfo
            // As on the phone path, payDetails gets the formatted bill and the refill options keep
            // the raw bill.
            this.payDetails = formatBill(bill)
            this.servicesParams = servicesParams
            this.backToInputFragment = backToInputFragment
        }
    }

    override fun setPressedBill(bill: String) {
        shareDataRepository.setRefillServiceOptions(
            MTSPayRefillServiceOptions(bill = bill)
        )
    }

    override fun cleanServiceParams() {
        shareDataRepository.getSharedData().serviceDescriptionInfo = null
        shareDataRepository.getSharedData().initPaymentServices = null
        shareDataRepository.getSharedData().isPresettedServise = false
        shareDataRepository.getSharedData().paymentTools = PaymentTools()
        shareDataRepository.getSharedData().availableAutoPayments = null
        // A default-constructed options object replaces any pressed phone or bill.
        shareDataRepository.setRefillServiceOptions(MTSPayRefillServiceOptions())
    }
}
