/*
 * Declares how to build the description tile for a refilled service from its identifier and its
 * service params.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

internal interface ServicesDescriptionInfoUseCase {

    fun getServiceDescriptionInfo(service: String, serviceParams: SimpleServiceParams): RefillServiceDescriptionInfo
}
