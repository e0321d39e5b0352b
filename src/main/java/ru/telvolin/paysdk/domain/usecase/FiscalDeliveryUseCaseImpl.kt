/*
 * Keeps the receipt delivery choice on the shared data object. getFiscalData builds it from the
 * payer's fiscal tools on first use and caches it. Each setter copies the current value with one
 * field changed and stores the copy back.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType

internal class FiscalDeliveryUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
) : FiscalDeliveryUseCase {
    override fun saveCheckData(fiscalData: FiscalData) {
        shareDataRepository.getSharedData().fiscalData = fiscalData
    }

    /**
     * getFiscalData runs first, so the payer defaults are seeded before the single field is
     * replaced.
     */
    override fun setEmail(email: String) = saveCheckData(getFiscalData().copy(email = email))

    override fun setPhone(phone: String) = saveCheckData(getFiscalData().copy(phone = phone))

    override fun saveCheckType(checkType: FiscalType) = saveCheckData(getFiscalData().copy(fiscalType = checkType))

    override fun getFiscalData(): FiscalData {
        var fiscalData = shareDataRepository.getSharedData().fiscalData

        if (fiscalData == null) {
            val fiscalToolsPhone = shareDataRepository.getPayerData()?.fiscalTools?.phone
            val fiscalToolsEmail = shareDataRepository.getPayerData()?.fiscalTools?.email

            // Phone wins over email when both are selected. If neither tool exists the type is
            // null; if the tools exist but none is selected it is NONE.
            val checkType =
                when {
                    fiscalToolsPhone?.isSelected == true -> FiscalType.PHONE
                    fiscalToolsEmail?.isSelected == true -> FiscalType.EMAIL
                    fiscalToolsPhone == null && fiscalToolsEmail == null -> null
                    else -> FiscalType.NONE
                }

            fiscalData =
                FiscalData(
                    fiscalToolsPhone?.let { it.value ?: "" },
                    fiscalToolsEmail?.let { it.value ?: "" },
                    checkType
                )

            // Cached here, so later calls return the stored value and no longer read the payer
            // data.
            shareDataRepository.getSharedData().fiscalData = fiscalData
        }

        return fiscalData
    }
}
