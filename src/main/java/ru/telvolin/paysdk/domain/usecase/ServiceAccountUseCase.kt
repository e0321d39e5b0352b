/*
 * Declares two synchronous reads: the service screen's account rows as ServiceAccountVHData, and
 * the master account phone as a non-null String.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.service.model.AccountVHType
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData
import ru.telvolin.paysdkcore.domain.model.profile.Profile

internal interface ServiceAccountUseCase {

    fun getAccounts(): List<ServiceAccountVHData>

    fun getMasterAccountPhone(): String
}
