/*
 * Declares receipt-delivery state: FiscalData is saved whole or changed field by field (email,
 * phone, FiscalType) and read back whole by getFiscalData.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType

internal interface FiscalDeliveryUseCase {

    fun saveCheckData(fiscalData: FiscalData)

    fun setEmail(email: String)

    fun setPhone(phone: String)

    fun saveCheckType(checkType: FiscalType)

    fun getFiscalData(): FiscalData
}
