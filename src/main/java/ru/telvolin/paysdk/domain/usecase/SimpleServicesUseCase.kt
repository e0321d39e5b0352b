/*
 * Declares the simple-services payment operations: loading the service list from the backend as a
 * Single, checking bill numbers, and recording which service and which phone or bill the user
 * chose. The getters return what the setters stored, so the loaded list and the choices live in
 * shared session state, which cleanServiceParams resets.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

internal interface SimpleServicesUseCase {
    fun getSimpleServices(
        servicesParams: Map<String, String>,
        sessionId: String? = null
    ): Single<PaymentSimpleServices>

    fun isBillValid(bill: String?): Boolean
    fun getServices(): PaymentSimpleServices
    fun getPresettedPhone(): String
    fun getPresettedBill(): String
    fun setServices(services: PaymentSimpleServices)
    fun setChoosedPhoneService(
        servicesParams: SimpleServiceParams,
        phone: String,
        refillServiceDescriptionInfo: RefillServiceDescriptionInfo,
        backToInputFragment: Boolean
    )

    fun setPressedPhone(phone: String)

    fun setChoosedBillService(
        servicesParams: SimpleServiceParams,
        bill: String,
        refillServiceDescriptionInfo: RefillServiceDescriptionInfo,
        backToInputFragment: Boolean
    )

    fun setPressedBill(bill: String)
    fun cleanServiceParams()
}
